/*
 * Builds the settings screen. onCreate sets the layout and runs a chain of init methods; each one
 * finds a section, wires its click handlers and shows or hides it by login state. Bus events for
 * login, profile, channel id, plugin activation and cache cleanup arrive through an event binder.
 * The binder is bound at the end of onCreate and unbound in onDestroy, and these events update the
 * same views. The parents-mode label and flag, the order red-point bits and the channel id text
 * are refreshed both at creation and by later callbacks. Rx subscriptions share one
 * CompositeDisposable, which onDestroy clears.
 */
package com.yy.mobile.ui.setting;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IPlayTogetherClient_onPluginActivated_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.notify.BaseReceiver;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.BaseEnv;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.LinkUriProvider;
import com.yymobile.core.Proxy.ILivePluginProxy;
import com.yymobile.core.UriProvider;
import com.yymobile.core.floatwindow.FloatWindowSettingObserver;
import com.yymobile.core.im.request.FetchMyFriendVerificationPolicyAction;
import com.yymobile.core.live.livedata.LocationInfo;
import com.yymobile.core.mobilelive.AnchorAuthParam;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.playtogether.ICouponRedPointCore;
import com.yymobile.core.playtogether.PlayTogetherHelper;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.setting.ISettingCoreEx;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.utils.FloatPermissionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Used as the log tag, and also passed as the caller tag when the play-together plugin is
     * activated.
     */
    private static final String TAG = "SettingActivity";

    /** 隐身用户设置 */
    public static final String PRE_INVISIBLE_LOGIN_SETTING = "PRE_INVISIBLE_LOGIN_SETTING";
    /**
     * Play-together settings page used when the service environment is anything other than Test;
     * the test page below is used only for Test.
     */
    private static final String WEBPAGE_PAYONE_SETTING_PRO = "https://web.platform.example/livePlay/server-set.html";
    private static final String WEBPAGE_PAYONE_SETTING_TEST = "https://webtest.platform.example/livePlay/server-set.html";

    /**
     * These two rows are shown only while logged in. onResume and onLoginSucceed toggle them
     * between VISIBLE and GONE.
     */
    View msgLayout;
    View blackListLayout;
    private SimpleTitleBar mTitleBar;
    /** 隐私设置layout*/
    private ViewGroup mPrivacySettingGroup;
    /** 家长管控模式layout */
    private ViewGroup mParentsModeGroup;
    private ViewGroup mItemGroup;
    private ViewGroup mSafeCenter;
    private ViewGroup mToMarket;
    private ViewGroup mToRemoveBindChannel;
    /** 显示绑定频道ID */
    private TextView mChannelIdText;
    private View mPlayTogetherLayout;

    /**
     * Starts as an empty LocationInfo and is passed as-is into the anchor auth request in
     * initToVRSetting.
     */
    private LocationInfo mLocaltionInfo = new LocationInfo();

    /**
     * Last channel id learned for the current user. onRequestProfile sets it from the profile
     * fields, and onGetChannelIdByUidRsp sets it from the response cid.
     */
    private long mSid;

    /** 家长模式是否开启 */
    private boolean mIsParentsModeOpen = false;

    /**
     * Bit flags from the order red-point request: value 2 marks an anchor red point and value 1 a
     * user red point. For example, 3 sets both, and 0 means none.
     */
    private int ordersRedPointState;

    /**
     * Annotated for ARouter injection under the key from_float_tip; it stays false unless
     * injected.
     */
    @AutowiredDoc(desc = "首次关闭悬浮窗tip跳转", eg = "判断是否显示引导浮层")
    @Autowired(name = "from_float_tip")
    boolean isFromFloatTip;
    private ImageView ivPayOneOrdersRedPoint;
    private TextView parentsTipsTv;

    /**
     * Holds the plugin activation and red-point subscriptions so onDestroy can drop them before
     * their callbacks touch views.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Every init call looks up views, so all of them must run after setContentView.
        // initToPlayTogether must also run before activePayOnePlugin, because that callback calls
        // changePlayTogetherVisibility, which dereferences mPlayTogetherLayout.
        initTitleBar();
        initPrivacySettingItems();
        initParentsMode();
        initMediaHardwareDecode();
        initLiveHardwareEncoder();
        initItems();
        initChatInvisible();
        initBottomViews();
        initSafeCenter();
        initToMarket();
        initToRemoveBindChannel();
        initToVRSetting();
        initToPlayTogether();
        initQrScan();
        findViewById(R.id.msg_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.blacklist__validate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计黑名单入口点击
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51407", "0001");
                NavigationUtils.toBlackListSettingActivity(getContext());
            }
        });
        msgLayout = findViewById(R.id.msgLayout);
        blackListLayout = findViewById(R.id.ll_blacklist_setting);

        // Push status is queried only for a logged-in user with a positive uid. A uid of 0 or less
        // skips the request.
        if(LoginUtil.isLogined() && LoginUtil.getUid()>0){
            CoreFactory.getCore(ISettingCore.class).reqQueryPushStatus(LoginUtil.getUid());
        }
        activePayOnePlugin();

        // The binder is created lazily and bound last, so bus events are delivered only after
        // every view field above has been assigned.
        if(null == mSettingActivitySniperEventBinder) {
            mSettingActivitySniperEventBinder = new com.yy.mobile.ui.setting.SettingActivity$$EventBinder();
        }
        mSettingActivitySniperEventBinder.bindEvent(this);
    }

    private void initToVRSetting() {
        // The core returned for ISettingCore is cast to ISettingCoreEx to reach anchorSimpleAuth.
        // The request carries the empty location and two null arguments.
        ISettingCoreEx settingCoreEx = (ISettingCoreEx) CoreManager.getCore(ISettingCore.class);
        final AnchorAuthParam anchorAuthParam = new AnchorAuthParam(mLocaltionInfo,null,null);
        settingCoreEx.anchorSimpleAuth(anchorAuthParam);

    }

    private void activePayOnePlugin() {
        // Activates the play-together plugin, downloading it if needed, and delivers the result on
        // the main thread. A true result re-evaluates the section's visibility, and errors go to
        // RxUtils.errorConsumer with TAG and a message.
        mCompositeDisposable.add(CustomPluginManager.INSTANCE.activePluginWithDownload(
                PlayTogetherHelper.INSTANCE.getPluginId(), PlayTogetherHelper.INSTANCE.getLoadMode(), TAG, false).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean res) throws Exception {
                if (res) {
                    changePlayTogetherVisibility();
                }
                MLog.info(TAG, "activePayOnePlugin result:" + res);
            }
        }, RxUtils.errorConsumer(TAG, "activePayOnePlugin error")));
    }

    private void initToPlayTogether() {
        mPlayTogetherLayout = findViewById(R.id.ll_play_together);
        ivPayOneOrdersRedPoint = findViewById(R.id.iv_order_list_red_point);
        LinearLayout toPlayTogetherSetting = findViewById(R.id.ll_to_play_together_setting);
        toPlayTogetherSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webPageUrl;
                // Picks the settings page by the current service environment, then opens it in a
                // JS-enabled web view.
                if (BaseEnv.instance().getSvcSetting() == BaseEnv.SvcSetting.Test) {
                    webPageUrl = WEBPAGE_PAYONE_SETTING_TEST;
                } else {
                    webPageUrl = WEBPAGE_PAYONE_SETTING_PRO;
                }
                NavigationUtils.toJSSupportedWebView(SettingActivity.this, webPageUrl);
            }
        });
        LinearLayout ll_to_play_together_order = findViewById(R.id.ll_to_play_together_order);
        ll_to_play_together_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Decodes the stored bits for the order list. For example, a state of 2 gives
                // anchor true and user false, while 3 gives true for both.
                bundle.putBoolean("KEY_HAS_ANCHOR_RED_POINT", (ordersRedPointState & 2) == 2);
                bundle.putBoolean("KEY_HAS_USER_RED_POINT", (ordersRedPointState & 1) == 1);
                ARouter.getInstance().build("/playtogether/MyOrderListActivity").with(bundle).navigation(getContext());
            }
        });
        changePlayTogetherVisibility();
    }

    private void changePlayTogetherVisibility() {
        // The section is VISIBLE only when the plugin is active and the user is logged in.
        // Otherwise it is GONE and takes no space.
        mPlayTogetherLayout.setVisibility(CustomPluginManager.INSTANCE.isPluginActive(PlayTogetherHelper.INSTANCE.getPluginId()) && isLogined() ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求订单红点
     */
    private void queryOrdersRedPoint() {
        ICouponRedPointCore couponRedPointCore = ICoreManagerBase.getCore(ICouponRedPointCore.class);
        // When no red-point core is available the request is skipped, and the red point keeps its
        // layout visibility.
        if (couponRedPointCore != null) {
            mCompositeDisposable.add(couponRedPointCore.requestOrderRedPointWithDetail().
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer result) throws Exception {
                    ordersRedPointState = result;
                    // Any nonzero bit pattern shows the red point; only 0 hides it, with GONE.
                    ivPayOneOrdersRedPoint.setVisibility(result == 0 ? View.GONE : View.VISIBLE);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On a failed request the red point is hidden with INVISIBLE, which keeps its
                    // space, unlike the GONE used for a 0 result.
                    ivPayOneOrdersRedPoint.setVisibility(View.INVISIBLE);
                }
            }));
        }
    }

    private void initQrScan() {
        findViewById(R.id.qr_scan_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The QR scan display statistic is sent once each time the screen is created.
        sendQrScanDisplayStatistic();
    }

    private void initFeature() {

    }

    @BusEvent(sync = true)
    public void onPluginActivated(IPlayTogetherClient_onPluginActivated_EventArgs eventArgs) {
        // Skips the refresh until initToPlayTogether has looked up the layout.
        if (mPlayTogetherLayout != null) {
            changePlayTogetherVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is re-checked on every resume, so returning from another screen reflects the
        // current account. Red points and the parents-mode label are refreshed only while logged
        // in.
        if (isLogined()) {
            msgLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
            if (isLogined()) {
                queryOrdersRedPoint();
            }
            if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
                if (parentsTipsTv != null && mParentsModeGroup != null) {
                    // The proxy answers with a string. Empty means off, a value safeParseBoolean
                    // reads as true means on, and anything else means off. For example, "true"
                    // sets the flag that ParentsModeActivity later receives.
                    String ret = ICoreManagerBase.getCore(ILivePluginProxy.class).object2string("cmdIsParentsMode");
                    if(FP.empty(ret) ) {
                        parentsTipsTv.setText("未开启");
                        mIsParentsModeOpen = false;
                    } else if( StringUtils.safeParseBoolean(ret)) {
                        parentsTipsTv.setText("已开启");
                        mIsParentsModeOpen = true;
                    } else {
                        parentsTipsTv.setText("未开启");
                        mIsParentsModeOpen = false;
                    }

                    // Makes the group visible even if it was hidden as logged out at creation.
                    // This happens only when the proxy core and both views exist.
                    mParentsModeGroup.setVisibility(View.VISIBLE);
                }
            }
        } else {
            msgLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        }
        initFeature();
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_setting));
        // The left back button simply closes this screen.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 隐私设置
     */
    public void initPrivacySettingItems() {
        mPrivacySettingGroup = findViewById(R.id.ll_privacy_setting);

        View friendValidate = mPrivacySettingGroup.findViewById(R.id.friend_validate);
        friendValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches a store action to fetch the friend verification policy, then opens
                // the privacy settings screen.
                YYStore.INSTANCE.dispatch(new FetchMyFriendVerificationPolicyAction());
                NavigationUtils.toPrivacySetting(getContext());
            }
        });


        // Visibility is decided once at creation by login state; the login event handlers below do
        // not revisit it.
        if (LoginUtil.isLogined()) {
            mPrivacySettingGroup.setVisibility(View.VISIBLE);
        } else {
            mPrivacySettingGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 家长管理模式
     */
    public void initParentsMode() {
        mParentsModeGroup = findViewById(R.id.ll_parents_mode);

        View parentsMode = mParentsModeGroup.findViewById(R.id.parents_mode);
        // Despite its id, this view is a TextView that shows the parents-mode status text.
        parentsTipsTv = mParentsModeGroup.findViewById(R.id.iv_parentsmode_arrow);
        parentsMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计进入孩子模式
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51412", "0001");

                Intent intent = new Intent(SettingActivity.this, ParentsModeActivity.class);
                Bundle bundle = new Bundle();
                // Passes the flag as it stands at click time, which was last set by
                // initParentsMode or onResume.
                bundle.putBoolean("IsParentsModeOpen", mIsParentsModeOpen);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Same state reading as in onResume. If the proxy core is missing, the group is still
        // shown but the label and flag stay unchanged.
        if (LoginUtil.isLogined()) {
            if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
                String ret = ICoreManagerBase.getCore(ILivePluginProxy.class).object2string("cmdIsParentsMode");
                if(FP.empty(ret) ) {
                    parentsTipsTv.setText("未开启");
                    mIsParentsModeOpen = false;
                } else if( StringUtils.safeParseBoolean(ret)) {
                    parentsTipsTv.setText("已开启");
                    mIsParentsModeOpen = true;
                } else {
                    parentsTipsTv.setText("未开启");
                    mIsParentsModeOpen = false;
                }
            }

            mParentsModeGroup.setVisibility(View.VISIBLE);
        } else {
            mParentsModeGroup.setVisibility(View.GONE);
        }
    }

    private void initMediaHardwareDecode() {
        View view = findViewById(R.id.ll_setting_hardware_decode);

        ILivePluginCore livePluginCore = ICoreManagerBase.getCore(ILivePluginCore.class);
        // The hardware decode row appears only when the live plugin core exists and reports
        // hardware decode capability. Otherwise it is GONE.
        if(livePluginCore != null && livePluginCore.capableHardwareDecode()) {
            ICoreManagerBase.getCore(ILivePluginCore.class).checkHardwareDecodeIllegalState(false);
            view.setVisibility(View.VISIBLE);
            Switch hardwareDecodeSwitch = findViewById(R.id.switch_setting_media_hardware_decode);
            // The switch is set from the stored preference before its listener is attached. If the
            // order were reversed, the initial setChecked could fire the listener and write the
            // preference and statistic again.
            hardwareDecodeSwitch.setChecked(ICoreManagerBase.getCore(ILivePluginCore.class).shouldUseHardwareDecode());
            hardwareDecodeSwitch.setOnCheckedChangeListener(mHardwareDecodeSwitchOnChangeListener);
            if (CoreManager.getMediaCore() != null) {
                // Pushes the stored choice to the media core at startup when one exists, so
                // decoding matches the switch.
                CoreManager.getMediaCore().setHardwareDecode(ICoreManagerBase.getCore(ILivePluginCore.class).shouldUseHardwareDecode());
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initChatInvisible() {
        View chatInvisibleLayout = findViewById(R.id.ll_setting_chat_invisible);
        // The invisible-login switch is offered only when logged out. It reads the preference with
        // a default of false, and its listener is attached after setChecked for the same reason as
        // the decode switch.
        if (LoginUtil.isLogined()) {
            chatInvisibleLayout.setVisibility(View.GONE);
        } else {
            chatInvisibleLayout.setVisibility(View.VISIBLE);
            Switch chatInvisibleSwitch = findViewById(R.id.switch_setting_chat_invisible);
            chatInvisibleSwitch.setChecked(CommonPref.instance().getBoolean(PRE_INVISIBLE_LOGIN_SETTING, false));
            chatInvisibleSwitch.setOnCheckedChangeListener(mChatInvisibleSwithOnChangelistener);
        }
    }

    private void initLiveHardwareEncoder() {

    }

    private void initItems() {
        // add items
        mItemGroup = findViewById(R.id.ll_item_container);

        // Rows are appended in order: environment settings, clean cache, about with the version,
        // the test host version in debug builds only, and contact us. The last row is the only one
        // drawn without a divider.
        View item = addMiddleNewItem(mItemGroup);
        setItemView(item, "环境设置", true, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, EnvSettingActivity.class);
                startActivity(intent);
            }
        });

        item = addMiddleNewItem(mItemGroup);
        setItemView(item, getString(R.string.str_clean_cache), true, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cache cleanup runs only after the user confirms. Success is reported by
                // onCleanCacheSuccess, not here.
                getDialog().showDialog(new OkCancelDialog(getString(R.string.str_clean_cache_confirm), true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        CoreManager.getCore(ISettingCore.class).cleanCache();
                    }
                }));
            }
        });

        item = addMiddleNewItem(mItemGroup);
        // The arrow view is reused as a TextView to show the version. setItemView keeps it visible
        // because isShowArrow is true.
        TextView tv = item.findViewById(R.id.iv_arrow);
        VersionUtil.Ver ver = VersionUtil.getLocalVer(getContext());
        tv.setText(getString(R.string.str_about_version_str_prefix) + ver.aboutDisplayName(this));
        setItemView(item, getString(R.string.str_about), true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This row exists only in debuggable builds and shows the test host version held in the
        // store state.
        if(BasicConfig.getInstance().isDebuggable()) {
            item = addMiddleNewItem(mItemGroup);
            tv = item.findViewById(R.id.iv_arrow);
            String version = YYStore.INSTANCE.getState().getTestHostVersion();
            tv.setText(version);
            setItemView(item, "testHostVersion", true, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        item = addMiddleNewItem(mItemGroup);
        setItemView(item, getString(R.string.str_contact_us), true, false, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NavigationUtils.toJSSupportedWebView(SettingActivity.this, UriProvider.CONTACT_US_URL);
            }
        });
    }

    private void initSafeCenter() {
        mSafeCenter = findViewById(R.id.ll_safe_center);

        View safeCenter = mSafeCenter.findViewById(R.id.safe_center);
        safeCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the safe center through its ARouter path.
                ARouter.getInstance().build("/setting/safeCenter").navigation(getContext());
            }
        });

    }

    private void initToMarket() {
        mToMarket = findViewById(R.id.ll_to_market);

        View toMarket = mToMarket.findViewById(R.id.to_market);
        toMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.toAppMarket(getContext());
            }
        });

    }

    private void initToRemoveBindChannel() {
        // Visible only when logged in. The profile request at the end fills mChannelIdText through
        // onRequestProfile, and possibly through onGetChannelIdByUidRsp after it.
        mToRemoveBindChannel = findViewById(R.id.ll_to_remove_bind_channel);

        mChannelIdText = findViewById(R.id.tv_play_channel);

        View toRemoveBindChannel = mToRemoveBindChannel.findViewById(R.id.to_remove_bind_channel);
        toRemoveBindChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext is cast to BaseActivity because the web view helper takes an
                // activity.
                NavigationUtils.toJSSupportedWebView((BaseActivity) getContext(), LinkUriProvider.LIVE_ROOM_MANAGE);
            }
        });

        View toLianmaiPermissions = mToRemoveBindChannel.findViewById(R.id.to_lianmai_permissions);
        toLianmaiPermissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.toJSSupportedWebView((BaseActivity) getContext(), UriProvider.MOBILE_LIVE_SET_MOBILE_LIVE_LIANMAI_PERMISSIONS);
            }
        });

        if (LoginUtil.isLogined()) {
            mToRemoveBindChannel.setVisibility(View.VISIBLE);
        } else {
            mToRemoveBindChannel.setVisibility(View.GONE);
        }

        if (LoginUtil.isLogined()) {
            CoreManager.getCore(IProfileCore.class).requestProfile(LoginUtil.getUid()); // 查看绑定的频道ID
        }
    }

    private void initBottomViews() {
        TextView logout = findViewById(R.id.tv_logout);
        // Logged in shows the logout text; logged out hides the view. Both login event handlers
        // call this method again and re-attach the listener.
        if (LoginUtil.isLogined()) {
            logout.setText("退出登录");
            logout.setVisibility(View.VISIBLE);
        } else {
            logout.setVisibility(View.GONE);
        }
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is checked against the login state at click time. When logged out it
                // opens login instead of the logout dialog.
                if (LoginUtil.isLogined()) {
                    getDialog()
                            .showDialog(new OkCancelDialog(getString(R.string.str_logout_confirm), true, new OkCancelDialogListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onOk() {
                                    // 统计退出帐号
                                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51402", "0001");

                                    // 清除帐号
                                    LoginProtocol.Factory.get().clearCredit(LoginUtil.getUid());

                                    NotificationManager notificationManager = (NotificationManager) SettingActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                                    //清除通知栏消息
                                    notificationManager.cancel(BaseReceiver.getInstance().imId.get());
                                    //通知浮层清除消息
                                    SettingActivity.this.sendBroadcast(new Intent("com.duowan.mobile.CLEAR_IM_MSG"));
                                    finish();
                                }
                            }));
                } else {
                    NavigationUtils.toLogin(SettingActivity.this, true, false);
                }
            }
        });
    }

    private View addMiddleNewItem(ViewGroup container) {
        // Inflating with a null parent drops the layout_* attributes of the item root, so the
        // container's default layout params apply when it is added.
        View item = getLayoutInflater().inflate(R.layout.layout_setting_item, null);
        container.addView(item);
        return item;
    }

    /**
     * A null listener or title leaves that part of the item untouched. The arrow and divider are
     * each toggled between VISIBLE and GONE.
     */
    private void setItemView(View item, String title, boolean isShowArrow, boolean isShowDivider, View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            item.setOnClickListener(onClickListener);
        }
        if (title != null) {
            TextView tv = item.findViewById(R.id.tv_title);
            tv.setText(title);
        }
        if (isShowArrow) {
            item.findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
        } else {
            item.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        }
        if (isShowDivider) {
            item.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            item.findViewById(R.id.divider).setVisibility(View.GONE);
        }
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onCleanCacheSuccess(ISettingClient_onCleanCacheSuccess_EventArgs event) {
        // Handler for the cleanCache request confirmed in initItems.
        Toast.makeText(this, R.string.str_clean_cache_success, 1).show();
    }

    /**
     * 对话框提示
     */
    private DialogLinkManager getDialog() {
        return getDialogLinkManager();
    }

    /**
     * 隐身登录开关监听
     */
    private CompoundButton.OnCheckedChangeListener mChatInvisibleSwithOnChangelistener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Mirrors the switch into the invisible-login preference, so the next screen opening
            // restores the same state.
            if (isChecked) {
                CommonPref.instance().putBoolean(PRE_INVISIBLE_LOGIN_SETTING, true);
            } else {
                CommonPref.instance().putBoolean(PRE_INVISIBLE_LOGIN_SETTING, false);
            }
        }
    };

    private boolean hasSetFloat = false;
    private CompoundButton.OnCheckedChangeListener mFloatWindowSwithOnChangelistener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                boolean isPermitted = FloatPermissionHelper.checkFloatingPermission(SettingActivity.this);
                if (isPermitted) {
                    FloatWindowSettingObserver.getInstance().updateFloatWindowSetting(true);
                    ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("55028", "0007");
                } else {
                    Toast.makeText(SettingActivity.this, "权限获取失败，若需开启则在设置中心进行操作", 0).show();
                    buttonView.setChecked(false);
                }
            } else {
                FloatWindowSettingObserver.getInstance().updateFloatWindowSetting(false);
                ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("55028", "0008");
            }
            if (!hasSetFloat) {
                CommonPref.instance().putBoolean("PREF_FLOAT_WINDOW_CLOSE_KEY", true);
                hasSetFloat = true;
            }
        }
    };


    /**
     * 媒体硬解码状态变化监听
     */
    private CompoundButton.OnCheckedChangeListener mHardwareDecodeSwitchOnChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Applies the new choice to the media core when one exists, stores it under the
            // versioned preference key and records a statistic: 0001 when on, 0002 when off.
            if (CoreManager.getMediaCore() != null) {
                CoreManager.getMediaCore().setHardwareDecode(isChecked);
            }
            CommonPref.instance().putBoolean("PREF_SETTING_MEDIA_HARDWARE_DECODE_V4", isChecked);
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1402", isChecked ? "0001" : "0002");
        }

    };

    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs event) {
        long uid = event.getUid();
        // Rebuilds the logout button and toggles the message and blacklist rows. The privacy,
        // parents and channel sections keep the visibility they had at creation.
        initBottomViews();
        if (isLogined()) {
            msgLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
        } else {
            msgLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        }
    }

    @BusEvent
    public void onLoginStateChange(IAuthClient_onLoginStateChange_EventArgs event) {
        int state = event.getState();
        // Registered without sync, unlike the other handlers. Any login state change only rebuilds
        // the logout button.
        initBottomViews();
    }

    @BusEvent(sync = true)
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs e) {
        // Closes the screen when the account is kicked off after a password change.
        finish();
    }

    @BusEvent(sync = true)
    public void onGetChannelIdByUidRsp(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs eventArgs) {
        int result = eventArgs.getResult();
        long cid = eventArgs.getCid();
        long shortCid = eventArgs.getShortCid();
        MLog.info(TAG, "onGetChannelIdByUidRsp, cid:" + cid + ", shortCid:" + shortCid);
        // mSid is updated before the activity and network checks, so the id is kept even when the
        // text is not updated.
        mSid = cid;
        if (!checkActivityValid() || !checkNetToast()) {
            return;
        }
        if (mChannelIdText != null) {
            if (mChannelIdText != null) {
                // Only a result of 0 updates the text, and the short id wins when nonzero. For
                // example, shortCid 0 with cid 12345 shows "12345".
                if (result == 0) {
                    mChannelIdText.setText((shortCid == 0L ? cid : shortCid) + "");
                }
            }
        }
    }

    @BusEvent(sync = true)
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs eventArgs) {
        EntUserInfo info = eventArgs.getInfo();
        if (info == null) {
            return;
        }
        // For anchors the displayed id is chosen by priority: roomId, roomIdLong, topId, subId,
        // and otherwise a channel id request. mSid uses a different order, topId, subId, roomId,
        // roomIdLong. For example, roomId 100 with topId 200 shows "100" but sets mSid to 200.
        if (info.userType == 1) {
            // 如果当前登录用户是主播，显示该主播的直播间频道ID
            if (mChannelIdText != null) {
                if (info.roomId > 0) {
                    mChannelIdText.setText(info.roomId + "");
                } else if (info.roomIdLong > 0) {
                    mChannelIdText.setText(info.roomIdLong + "");
                } else if (info.topId > 0) {
                    mChannelIdText.setText(info.topId + "");
                } else if (info.subId > 0) {
                    mChannelIdText.setText(info.subId + "");
                } else if (CoreFactory.getCore(IMobileLiveCore.class) != null) {
                    CoreFactory.getCore(IMobileLiveCore.class).getChannelIdByUidReq(info.uid);
                }
            }

            // 记录频道号
            if (info.topId > 0 || info.subId > 0) {
                if (info.topId > 0) {
                    mSid = info.topId;
                } else {
                    mSid = info.subId;
                }
            } else {
                if (info.roomId > 0) {
                    mSid = info.roomId;
                } else if (info.roomIdLong > 0) {
                    mSid = info.roomIdLong;
                } else if (CoreFactory.getCore(IMobileLiveCore.class) != null) {
                    CoreFactory.getCore(IMobileLiveCore.class).getChannelIdByUidReq(info.uid);
                }
            }
        } else {
            // For other user types the channel id is always requested, and the answer arrives in
            // onGetChannelIdByUidRsp.
            if (CoreFactory.getCore(IMobileLiveCore.class) != null) {
                CoreFactory.getCore(IMobileLiveCore.class).getChannelIdByUidReq(info.uid);
            }
        }

    }

    private void sendQrScanDisplayStatistic() {
        // The QR scan display event carries one extra property, key1 set to "1".
        Map<String, String> map = new HashMap<String, String>();
        map.put("key1", "1");
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "53801", "0001", map);
    }

    private void sendQrScanClickStatistic() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("key1", "1");
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "53801", "0002", map);
    }

    @Override
    protected void onDestroy() {
        // Clearing the subscriptions before super.onDestroy stops pending Rx callbacks. Unbinding
        // the event binder afterward stops bus deliveries to this instance.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        if (mSettingActivitySniperEventBinder != null) {
            mSettingActivitySniperEventBinder.unBindEvent();
        }
    }

    /**
     * Created lazily in onCreate and used for both binding and unbinding the bus events.
     */
    private EventBinder mSettingActivitySniperEventBinder;
}
