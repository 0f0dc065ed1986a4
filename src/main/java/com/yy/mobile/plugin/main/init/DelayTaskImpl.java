/*
 * A process-wide singleton that carries out deferred work for the main page and reacts to app-wide
 * bus events. dispatcher routes incoming intents by their action string, and navigationDispenser
 * routes the navigation action further by a string extra to page navigation, statistics, plugin
 * loading and server requests. The constructor binds the annotated handlers, which respond to
 * login, logout, host lifecycle, red-dot, noble, true-love and cover-check events, mostly by
 * updating DelayShowView or account preferences. On the host's start event two store processors
 * are registered: one answers reservation queries, the other books or cancels a booking and
 * reports the outcome on RxBus through onUpdatePredictionStateResult. The host's destroy event
 * unregisters both processors, so the start and destroy events bound their lifetime.
 */
package com.yy.mobile.plugin.main.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.small.Small;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.homeapi.action.BookCheckAction;
import com.yy.mobile.plugin.homeapi.action.BookCheckRsp;
import com.yy.mobile.plugin.homeapi.action.PIsReservationReqAction;
import com.yy.mobile.plugin.homeapi.events.ChangeFragmentInMultiLineDirectionEventArgs;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.main.events.BookRspEventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onTaskAwardRedDotState_EventArgs;
import com.yy.mobile.plugin.main.events.ICouponRedPointClient_onCouponRedPointChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobleOverDue_EventArgs;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_removeNoticeRequest_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAllTloveAnchor_EventArgs;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.statistic.StatisticService;
import com.yy.mobile.task.StartupManager;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.channel.CenterTabClickHelper;
import com.yy.mobile.ui.community.RefreshTimer;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.home.navto.ChooseLocateDialog;
import com.yy.mobile.ui.home.utils.LivingStatisticUtils;
import com.yy.mobile.ui.notify.CalenderUtils;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotStatusEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotStatusEvent;
import com.yy.mobile.ui.setting.EnvSettingActivity;
import com.yy.mobile.ui.subscribeNotify.SubscribedNotify;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkDialog;
import com.yy.mobile.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.ui.widget.ChannelLivingLayout;
import com.yy.mobile.ui.widget.HaopinLayout;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.adposmintor.IAdPosMonitorCore;
import com.yymobile.core.im.event.NewUnreadMsgEntranceCountEventArgs;
import com.yymobile.core.live.LiveCore.ILiveCore;
import com.yymobile.core.live.LiveCore.ILiveCoreProtocol;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.MobileLiveConstant;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.reqaction.LoadPluginByIdReqAction;
import com.yymobile.core.sharpgirl.ISharpGirlCore;
import com.yymobile.core.social.NearCoreImpl;
import com.yymobile.core.statistic.MainLoadCostSampling;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.truelove.TrueLoveInfo;
import com.yymobile.core.utils.CommonParamUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelayTaskImpl implements EventCompat {
    private static final String TAG = "DelayTaskImpl";
    /**
     * Created eagerly when the class loads, so the constructor, and with it the event binding,
     * runs exactly once for the process.
     */
    private static final DelayTaskImpl ourInstance = new DelayTaskImpl();
    /**
     * Subscription of the most recent LOAD_PLUGIN_BY_ID activation; each new request that needs a
     * download overwrites it.
     */
    private Disposable disposable;
    /**
     * Action string handed to Small.startAction both for the REQUST_SEARCH_HOT_KEY key and on the
     * host's ACTIVITY_ONSTART event.
     */
    public static final String SEARCH_HOTKEY_START = "SEARCH_HOTKEY_START";
    private HaopinLayout mHaopinLayout;
    /**
     * Created lazily on the first LIVING_PAGER_FRAGMENT_RESUME with that call's activity, then
     * reused for every later resume.
     */
    private ChannelLivingLayout mChannelLivingLayout;
    /**
     * Stays null until onEventBind creates it; onEventUnBind checks for null so it can be called
     * before any binding.
     */
    private EventBinder mDelayTaskImplSniperEventBinder;
    /**
     * Shared by the order and cancel branches of the booking processor, so a newer booking
     * replaces the reference held for an earlier one.
     */
    private Disposable updatePredictionRspFlowableDisposable;

    public static DelayTaskImpl getInstance() {
        return ourInstance;
    }

    /**
     * Private so that ourInstance is the only instance; binding here means the bus handlers are
     * live from the first use of the class.
     */
    private DelayTaskImpl() {
        onEventBind();
    }

    /**
     * Actions are compared with TextUtils.equals, so a null action matches no branch and the
     * intent is ignored, as is any unknown action. parentView is only passed on to
     * navigationDispenser.
     */
    public void dispatcher(Activity activity, Intent intent,ViewGroup parentView) {
        String action = intent.getAction();

        if (TextUtils.equals("CENTER_TAB_CLICK_LISTENER", action)) {
            CenterTabClickHelper.INSTANCE.onCenterTabClick(activity, intent);
        } else if (TextUtils.equals("ON_TERMINATE", action)) {
            CoreManager.onTerminate();
        } else if (TextUtils.equals("ACTION_KEY_NAVIGATION", action)) {
            navigationDispenser(activity, parentView, intent);
        } else if (TextUtils.equals("CLICK_NOTIFICATION_RECT", action)) {
            // The notice list opens only for a FragmentActivity, but the tip count, the red-dot
            // state and the pending notice request are reset for any activity type.
            if (activity instanceof FragmentActivity) {
                LiveNoticeController.showLiveNoticeList((FragmentActivity) activity);
            }
            LiveNoticeController.getInstance().setLiveNoticeTips(0);
            LiveNoticeController.getInstance().setLiveNoticeRedHotstate(0);
            LiveNoticeController.getInstance().removeRequest();
        } else if (TextUtils.equals("MAIN_PAGE_FIRST_LOAD_TIMECOST", action)) {
            homePageFirstLoadTimecost(intent);
        }
    }

    /**
     * A missing MAIN_PAGE_FIRST_IS_END extra reads as false. In that case any running sample is
     * cancelled before a new one begins, so a second start call restarts the measurement instead
     * of stacking two; true ends the current sample.
     */
    private void homePageFirstLoadTimecost(Intent intent) {
        boolean isEnd = intent.getBooleanExtra("MAIN_PAGE_FIRST_IS_END", false);
        if (isEnd) {
            StatisticService.instance().get(MainLoadCostSampling.class).end();
        } else {
            StatisticService.instance().get(MainLoadCostSampling.class).cancel();
            StatisticService.instance().get(MainLoadCostSampling.class).begin();
        }
    }

    /**
     * Reads the startup duration from StartupManager and reports it to HiidoSDK under
     * "app_launch_timecost"; the debug line is written only when both the StartupManager debug
     * flag and the log level allow it.
     */
    private void reportReturnCode() {
        long startupTimeCost = StartupManager.getStartupComsumeTime();
        HiidoSDK.instance().reportReturnCode(50021, "app_launch_timecost",
                startupTimeCost, "0");
        if (StartupManager.DEBUG && MLog.isLogLevelAboveDebug()) {
            MLog.debug("StartupManager", "mainActivity firstFrame!");
        }
    }

    /**
     * The key comes from the ACTION_KEY_NAVIGATION extra and is compared with key.equals, so an
     * intent without that extra throws a NullPointerException here. Branches are tried in order
     * and the first match wins; a key that matches none falls through to the TO_URL handling at
     * the end.
     */
    private void navigationDispenser(Activity activity,ViewGroup parentView, Intent intent) {
        String key = intent.getStringExtra("ACTION_KEY_NAVIGATION");
        // Extras missing from the intent fall back to their defaults: 0 for ints and longs, false
        // for booleans and null for strings and parcelables.
        if (key.equals("TO_LIVE_PREVIEW_PAGE")) {
            NavigationUtils.toLivingPerviewPage(activity,intent.getIntExtra("exp",
                    0));
        } else if (key.equals("TO_PERSON_PAGE")) {
            NavigationUtils.toPersonPage(activity, intent.getLongExtra("uid",
                    0));
        } else if (key.equals("TO_LOGIN")) {
            NavigationUtils.toLogin(activity, intent.getBooleanExtra("showBack", false),
                    intent.getBooleanExtra("isKicked", false));
        } else if (key.equals("TO_LOGIN_FROM")) {
            NavigationUtils.toLoginFrom(activity, intent.getStringExtra("from"));
        } else if (key.equals("TO_SUB_NAV")) {
            NavigationUtils.toSubNavActivity(activity, intent.getIntExtra("sub_nav_tab_id",
                    0), intent.getParcelableExtra("living_nav_info"),
                    intent.getParcelableExtra("sub_nav_info"));
        } else if (key.equals("TO_CHANNEL")) {
            // sid and ssid default to 0 when absent, and extendInfo is null when the intent
            // carries no such extra; all three are passed to the join builder as they are.
            long sid = intent.getLongExtra("sid", 0);
            long ssid = intent.getLongExtra("ssid", 0);
            String from = intent.getStringExtra("from");
            HashMap<String, String> extendInfo = (HashMap<String, String>) intent.getSerializableExtra("extendInfo");

            JoinChannelIntent.instance(sid, ssid)
                    .src(from)
                    .extendInfo(extendInfo)
                    .build()
                    .joinChannel(activity);
        } else if (key.equals("TO_LIVING_MORE_PAGE")) {
            NavigationUtils.toLivingMorePage(activity, intent.getStringExtra("name"),
                    intent.getParcelableExtra("liveNavInfo"),
                    intent.getParcelableExtra("subLiveNavInfo"),
                    intent.getIntExtra("moduleId", 0)
            );
        } else if (key.equals("TO_JS_SUPPORTED_WEB_VIEW_FULLSCREEN")) {
            NavigationUtils.toJSSupportedWebViewFullScreen(activity, intent.getStringExtra("url"));
        } else if (key.equals("TO_JS_SUPPORTED_WEB_VIEW")) {
            NavigationUtils.toJSSupportedWebView(activity, intent.getStringExtra("url"));
        } else if (key.equals("LIVE_PLUGIN_CORE_SEND_STATIC")) {
            // The statistic is sent only when a live plugin core is registered; otherwise the key
            // is silently ignored.
            if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                CoreManager.getCore(ILivePluginCore.class).sendStatistic(intent.getParcelableExtra("homeItemInfo"));
            }
        } else if (key.equals("REQUEST_SUBSCRIBE")) {
            CoreFactory.getCore(ISubscribeCore.class).subscribe(intent.getLongExtra("subscribeUid", 0));
        } else if (key.equals("GET_COST_STATIC_BEGIN")) {
            // nothing is done for this key
        } else if (key.equals("SHOW_CHOOSE_LOCATION")) {
            // The locate dialog is not attached here: it is wrapped in a
            // ChangeFragmentInMultiLineDirectionEventArgs with the target container id and posted
            // on RxBus, and the subscriber places it.
            LiveNavInfo navInfo = intent.getParcelableExtra("live_nav_info");
            SubLiveNavItem subNavItem = intent.getParcelableExtra("live_sub_nav_info");
            ChooseLocateDialog fragment = ChooseLocateDialog.newInstance();
            fragment.setNav(navInfo, subNavItem);
            RxBus.getDefault().post(new ChangeFragmentInMultiLineDirectionEventArgs(navInfo, subNavItem,
                    fragment, R.id.rl_living_near_locate_container,
                    5,
                    true,
                    "LivingSubNavFragment"));
        } else if (key.equals("LIVE_CORE_SEND_LIVE_UIDS")) {
            // Builds the seen-uid request. Every Long in the "uids" extra becomes a Uint64 in the
            // same order, so a missing extra makes uids null and the loop throws. extendInfo
            // carries moduleId as text, for example moduleId 3 becomes "3", plus the MAC value and
            // the type extra.
            ILiveCoreProtocol.SendEverSeenLiveUidsReq req = new ILiveCoreProtocol.SendEverSeenLiveUidsReq();
            req.imei = TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext());
            req.biz = intent.getStringExtra("biz");
            ArrayList<Long> uids = (ArrayList<Long>) intent.getSerializableExtra("uids");
            List<Uint64> ids = new ArrayList<>();
            for (int i = 0; i < uids.size(); i++) {
                ids.add(Uint64.toUInt(uids.get(i)));
            }
            req.uids = ids;
            req.extendInfo.put("moduleId", String.valueOf(intent.getIntExtra("moduleId", 0)));
            req.extendInfo.put("mac", CommonParamUtil.getMac());
            req.extendInfo.put("type", intent.getStringExtra("type"));

            // The request is sent only when the ent core exists; without it the built request is
            // dropped with no retry.
            if (ICoreManagerBase.getEntCore() != null) {
                ICoreManagerBase.getEntCore().send(req);
            }
        } else if (key.equals("SEND_NOTICE_REQUEST")) {
            sendNoticeRequest();
        } else if (key.equals("LIVING_PAGER_FRAGMENT_RESUME")) {
            // On the first resume the layout is built and its channel check is posted to the main
            // thread 500 ms later; every later resume runs the check at once on the existing
            // layout.
            if (mChannelLivingLayout == null) {
                mChannelLivingLayout = new ChannelLivingLayout(activity);
                YYTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mChannelLivingLayout.checkChannelState();
                    }
                }, 500);
            } else {
                mChannelLivingLayout.checkChannelState();
            }

            // The booked-anchor living count is requested only for a logged-in user whose tips
            // have not been shown yet; ACTIVITY_ONDESTROY resets that shown state to false, so the
            // query can run again in the next session.
            if (LoginUtil.isLogined()) {
                if (!CoreFactory.getCore(ISubscribeCore.class).queryBookAnchorLivingTipsShowState()) {
                    CoreFactory.getCore(ISubscribeCore.class).queryBookAnchorLivingNumReq(LoginUtil.getUid());
                }
            }
        } else if (key.equals("SET_HOME_LIVE_NEARBY_SELECTED_LOCATION")) {
            NearCoreImpl.get().setHomeLiveNearBySelectedLocation(intent.getStringExtra("name"), intent.getStringExtra("code"));
        } else if (key.equals("REQUST_SEARCH_HOT_KEY")) {
            Small.startAction(new Intent(SEARCH_HOTKEY_START), activity);
        } else if (key.equals("LOAD_PLUGIN_BY_ID")) {
            // An already active plugin dispatches a success action at once. Otherwise the plugin
            // is downloaded and activated, and the resulting boolean is dispatched as
            // LoadPluginByIdReqAction; on error only the error consumer logs it and no action is
            // dispatched.
            final String pluginId = intent.getStringExtra("pluginId");
            if (!CustomPluginManager.INSTANCE.checkPluginIsActive(pluginId, false, false)) {
                disposable = CustomPluginManager.INSTANCE.activePluginWithDownload(pluginId, "DelayTaskImpl", false).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean isActive) throws Exception {
                        MLog.debug("DelayTaskImpl", "[getItem] activePluginWithDownload isActive = " + isActive);
                        if (isActive) {
                            YYStore.INSTANCE.dispatch(new LoadPluginByIdReqAction(true, pluginId));
                        } else {
                            YYStore.INSTANCE.dispatch(new LoadPluginByIdReqAction(false, pluginId));
                        }

                        if (disposable != null && disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                }, RxUtils.errorConsumer("DelayTaskImpl"));
            } else {
                YYStore.INSTANCE.dispatch(new LoadPluginByIdReqAction(true, pluginId));
            }
        } else if (key.equals("NAV_TO_LINK")) {
            CoreFactory.getCore(IAdPosMonitorCore.class).reportTo3rd(intent.getStringExtra("EXTRA_AD_ID"), false, false, "mobile-start");
        } else if (key.equals("LIVE_CORE_SEND_LIVE_UIDS")) {
            CoreManager.getCore(ILiveCore.class).sendLiveUids((ArrayList<Long>) intent.getSerializableExtra("uids"), intent.getStringExtra("biz"),
                    intent.getIntExtra("moduleId", 0), intent.getStringExtra("type"));
        } else {
            // Fallback for unmatched keys: the settings path opens EnvSettingActivity from the
            // application context, which needs FLAG_ACTIVITY_NEW_TASK because that context is not
            // an activity. Any other URL is routed through ARouter on the given activity, and a
            // null URL does nothing.
            String url = intent.getStringExtra("TO_URL");
            if(url != null){
                if("/PersonalCenter/Setting".equals(url)){
                    Context context = BasicConfig.getInstance().getAppContext();
                    Intent intentSetting = new Intent(context, EnvSettingActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentSetting);
                    return;
                }
                ARouter.getInstance().build(Uri.parse(url)).navigation(activity);
            }

        }
    }

    /**
     * After a login the VIP state and bubble are requested, the new-message count is refreshed and
     * the live notice request is sent, which checks the login itself.
     */
    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        DelayShowView.getInstance().requestVip();
        DelayShowView.getInstance().requestVipBubble();
        CoreFactory.getCore(ISharpGirlCore.class).queryNewMessageCount();
        sendNoticeRequest();
    }

    /**
     * On logout only DelayShowView is told; the store processors and the notice request are not
     * touched here.
     */
    @BusEvent(sync = true)
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        DelayShowView.getInstance().onLogout();
    }


    /**
     * The binder is created once and reused, and each call binds this instance to it;
     * onEventUnBind detaches it and does nothing if no binder was ever created.
     */
    public void onEventBind() {
        if(mDelayTaskImplSniperEventBinder == null){
            mDelayTaskImplSniperEventBinder = new DelayTaskImpl$$EventBinder();
        }
        mDelayTaskImplSniperEventBinder.bindEvent(this);
    }

    public void onEventUnBind(){
        if(mDelayTaskImplSniperEventBinder != null){
            mDelayTaskImplSniperEventBinder.unBindEvent();
        }
    }

    /**
     * The host lifecycle state is compared by string, so a null state throws. ONDESTROY
     * unregisters both processors and nulls them so the next ONSTART registers fresh ones. ONPAUSE
     * marks the main page inactive, drops the notice request, stores the pause time that
     * sendNoticeRequest later compares against, and turns off the VIP dialog flag. ONRESUME marks
     * the page active again, and ONSTART registers the processors and starts the search hot key
     * action.
     */
    @BusEvent
    public void homeActivityStateChanged(HostLifeCircleEvent changedEventArgs) {
        MLog.info(TAG, "changedEventArgs:" + changedEventArgs.getMState());
        if (changedEventArgs.getMState().equals("ACTIVITY_ONDESTROY")) {
            if(mPIsReservationReqActionProcessor != null) {
                YYStore.INSTANCE.unregisterProcessor(mPIsReservationReqActionProcessor);
                mPIsReservationReqActionProcessor = null;
            }
            if(mBookCheckProcessor != null) {
                YYStore.INSTANCE.unregisterProcessor(mBookCheckProcessor);
                mBookCheckProcessor = null;
            }

            DelayShowView.getInstance().discoveryRemove();

            if (ICoreManagerBase.getCore(IPayCore.class) != null) {
                ICoreManagerBase.getCore(IPayCore.class).resetAliPayContext();
            }
            RefreshTimer.saveMainActivityStatus(true);

            CoreFactory.getCore(ISubscribeCore.class).updateBookAnchorLivingTipsShowState(false);
        } else if (changedEventArgs.getMState().equals("ACTIVITY_ONPAUSE")) {
            RefreshTimer.saveMainActivityStatus(false);
            CoreManager.getCore(ILivePushCore.class).removeNoticeReq();
            CoreManager.getCore(ILivePushCore.class).setTime(System.currentTimeMillis());
            CommonPref.instance().putBoolean("isAllowShowVipDialog", false);
        } else if (changedEventArgs.getMState().equals("ACTIVITY_ONRESTART")) {
            CoreFactory.getCore(ISharpGirlCore.class).queryNewMessageCount();
        } else if (changedEventArgs.getMState().equals("ACTIVITY_ONRESUME")) {
            GlobalActivityManager.INSTANCE.getCurrentActivity();

            RefreshTimer.saveMainActivityStatus(true);

        } else if (changedEventArgs.getMState().equals("ACTIVITY_ONSTART")) {

            initBookCheckProcessor();
            Small.startAction(new Intent(SEARCH_HOTKEY_START), YYActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    /**
     * Turns the server status map into event id to followed flag: a value of 1 gives true and any
     * other value gives false, for example {101:1, 102:0} becomes {101:true, 102:false}. A null
     * map returns null rather than an empty map, and a key mapped to null throws.
     */
    private HashMap<Integer, Boolean> parsePredictionStateRsp(Map<Uint32, Uint32> content) {
        if (content == null) {
            return null;
        }
        HashMap<Integer, Boolean> eventStateMap = new HashMap<>();
        Boolean state;
        for (Uint32 eventId : content.keySet()) {
            state = (content.get(eventId).intValue() == 1);
            eventStateMap.put(eventId.intValue(), state);
        }
        return eventStateMap;
    }

    /**
     * Forwards the strong and weak unread counts unchanged to DelayShowView, which owns the
     * entrance badge.
     */
    @BusEvent
    public void handlerNewUnreadMsgEntranceCount(@NonNull NewUnreadMsgEntranceCountEventArgs newUnreadMsgEntranceCountEventArgs) {
        DelayShowView.getInstance().onNewUnreadMsgEntranceCount(newUnreadMsgEntranceCountEventArgs.getIntStrongCount(), newUnreadMsgEntranceCountEventArgs.getIntWeakCount());
    }

    /**
     * Keeps two slots in the current user's account preferences, the cover in use and a backup
     * suffixed "-BAK". On a pass the current values move to the backup and the new URL with the
     * current time becomes current. On a fail nothing changes unless the rejected URL is the one
     * in use, in which case the backup is restored, or both slots are cleared if the backup is
     * that same URL.
     */
    @BusEvent(sync = true)
    public void onGetAnchorCoverCheckRsp(IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs busEventArgs) {

        final int result = busEventArgs.getResult();
        final String url = busEventArgs.getUrl();

        MLog.info("DelayTaskImpl", "cover result = " + result + " url = " + url);

        final AccountPref pref = AccountPref.instance(LoginUtil.getUid());

        if (result == 1) {//封面图片合规

            // Example: current A and backup B, then C passes, giving current C and backup A; if C
            // is later rejected, the current slot goes back to A.
            pref.putLong(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_SAVE_TIME + "-BAK",
                    pref.getLong(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_SAVE_TIME, 0));
            pref.putString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL + "-BAK",
                    pref.getString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL));

            pref.putLong(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_SAVE_TIME, System.currentTimeMillis());
            pref.putString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL, url);

        } else {//不合规

            //当前的违规url跟当前正在用的url一致
            if (url != null && url.equals(pref.getString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL))) {

                //跟备份的url也一致    则恢复到默认
                if (url.equals(pref.getString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL + "-BAK"))) {

                    // Both slots held the rejected URL, so no approved cover is left: times go to
                    // 0 and URLs to empty strings.
                    pref.putLong(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_SAVE_TIME, 0);
                    pref.putLong(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_SAVE_TIME + "-BAK", 0);
                    pref.putString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL, "");
                    pref.putString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL + "-BAK", "");
                } else {//不一致  恢复到最近的一次审核合格

                    pref.putLong(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_SAVE_TIME,
                            pref.getLong(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_SAVE_TIME + "-BAK", 0));
                    pref.putString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL,
                            pref.getString(MobileLiveConstant.MOBILELIVE_PREVIEW_COVERIMG_URL + "-BAK"));

                }

            }

        }
    }

    /**
     * Only a positive count refreshes the tips view; zero or a negative value leaves it as it is
     * and does not clear anything.
     */
    @BusEvent(sync = true)
    public void onCouponRedPointChange(ICouponRedPointClient_onCouponRedPointChange_EventArgs busEventArgs) {

        int value = busEventArgs.getValue();
        MLog.info("DelayTaskImpl", "onCouponRedPointChange : " + value);
        if (value > 0) {
            DelayShowView.getInstance().updateUnreadNotifyTipsView();
        }
    }

    /**
     * Acts only on result 0 for the logged-in user. Both times are parsed as numbers of seconds,
     * they are multiplied by 1000 only for logging, and a non-numeric string throws
     * NumberFormatException. When the nobility is still valid and the remaining time is above 0
     * and at most 604800 seconds (7 days), the red dot is refreshed unless the "me" tab or its dot
     * was already clicked.
     */
    @BusEvent(sync = true)
    public void onNobleOverDue(IEntIdentityClient_onNobleOverDue_EventArgs busEventArgs) {

        int result = busEventArgs.getResult();        //返回码
        long userid = busEventArgs.getUserid();
        int isOverdue = busEventArgs.getIsOverdue();
        String overTime = busEventArgs.getOverTime();
        String nowTime = busEventArgs.getNowTime();
        int renewNum = busEventArgs.getRenewNum();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "onNobleOverDue result=" + result + ",uid=" + userid + ",isOverdue=" + isOverdue + ",overtime=" + overTime + ",nowtime=" + nowTime + ",renewNum=" + renewNum);
        }
        if (result != 0 || LoginUtil.getUid() != userid) {
            return;
        }
        long ot = Long.parseLong(overTime);
        long nt = Long.parseLong(nowTime);
        if (isOverdue == 0) {//当前贵族权限正常
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("hsj", "overTime=" + TimeUtils.getTimeStringFromMillis(ot * 1000) + ",nowTime=" + TimeUtils.getTimeStringFromMillis(nt * 1000));
            }
            // Example: overTime minus nowTime equal to 86400 (one day) is inside the window, while
            // 0, a negative value or 700000 is outside it.
            if ((ot - nt) > 0 && (ot - nt) <= 60 * 60 * 24 * 7) {//7天内到期
                if(ICoreManagerBase.getCore(ILivePluginCore.class) != null){
                    if (!((ILivePluginCore)ICoreManagerBase.getCore(ILivePluginCore.class)).checkHasClick("click_type_me") && !DelayShowView.getInstance().isClickMeRedDot()) {
                        DelayShowView.getInstance().updateUnreadNotifyTipsView();
                    }
                }
                
            }
        }
    }

    /**
     * The log line calls size() on the anchor list and reads from extendInfo later, so a null list
     * or map throws. Events for another uid are ignored; otherwise the due times are always shown,
     * and type "1" with a non-empty anchorid also subscribes to that anchor for a logged-in user.
     * A missing type is treated as "".
     */
    @BusEvent(sync = true)
    public void onAllTloveAnchor(ITrueLoveClient_onAllTloveAnchor_EventArgs busEventArgs) {

        Uint32 result = busEventArgs.getResult();//返回码
        long uid = busEventArgs.getUid();
        Map<Uint32, TrueLoveInfo.TrueLoveUserData> mAchorList = busEventArgs.getMAnchorList();
        Map<String, String> extendInfo = busEventArgs.getExtendInfo();//扩展字段
        MLog.info("DelayTaskImpl", "onAllTloveAnchor,result=" + result.intValue() + ",uid=" + uid + ",mAchorList=" + mAchorList.size() + ",extendInfo=" + extendInfo);
        if (uid != LoginUtil.getUid()) {
            return;
        }
        String type = extendInfo.get("type") == null ? "" : extendInfo.get("type");
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("DelayTaskImpl", "onAllTloveAnchor type=" + type);
        }
        DelayShowView.getInstance().showDueTime(mAchorList);
        if (type.equals("1")) {
            String strAnchorUid = extendInfo.get("anchorid");
            if (!StringUtils.isEmptyString(strAnchorUid) && LoginUtil.isLogined()) {
                long anchorId = Long.parseLong(strAnchorUid);
                ((ISubscribeCore) CoreFactory.getCore(ISubscribeCore.class)).subscribe(anchorId);
            }
        }
    }

    /**
     * Only a true flag refreshes the tips view; false does not hide anything here.
     */
    @BusEvent(sync = true)
    public void onTaskAwardRedDotState(ICavalierClient_onTaskAwardRedDotState_EventArgs busEventArgs) {

        boolean isShow = busEventArgs.getIsShow();//红点状态  true:显示，false：不显示
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("DelayTaskImpl", "refreshMeRedDot onTaskAwardRedDotState isShow = " + isShow);
        }
        if (isShow) {
            DelayShowView.getInstance().updateUnreadNotifyTipsView();
        }
    }

    @BusEvent(sync = true)
    public void onShoppingRedDotStatus(ShoppingRedDotStatusEvent event) {
        DelayShowView.getInstance().updateUnreadNotifyTipsView();
    }

    @BusEvent(sync = true)
    public void onHasConfigureRedDot(ConfigureRedDotStatusEvent event) {
        DelayShowView.getInstance().updateUnreadNotifyTipsView();
    }

    /**
     * The notice dialog needs a current activity and is silently skipped without one. Its OK
     * button dismisses through the same DialogLinkManager that showed it.
     */
    @BusEvent(sync = true)
    public void onShowFreeDataErrorNotice(IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs busEventArgs) {
        String message = busEventArgs.getMessage();//提示信息
        Activity act = GlobalActivityManager.INSTANCE.getCurrentActivity();
        if(act != null) {
            DialogLinkManager dialogManager = new DialogLinkManager(act);
            dialogManager.showDialog(new OkDialog(message, BasicConfig.getInstance().getAppContext().getString(R.string.str_i_know), 0, false,
                    new OkDialogListener() {
                        public void onOk() {
                            dialogManager.dismissDialog();
                        }
                    }));
        }
    }

    /**
     * Works only for a logged-in user. When a pause time is stored (not -1) and more than
     * LiveNoticeController.TIME_INTERVAL milliseconds have passed since it, the notice data is
     * requested immediately; otherwise the regular request is used. Example: paused at T and
     * called at T plus the interval plus 1 ms takes the immediate path.
     */
    private void sendNoticeRequest() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("DelayTaskImpl", "[sendNoticeRequest] isLogined() = " + LoginUtil.isLogined());
        }
        if (LoginUtil.isLogined() && LiveNoticeController.getInstance() != null) {

            long time = CoreManager.getCore(ILivePushCore.class).getTime();
            MLog.info("DelayTaskImpl", "time = " + time + "currenttime = " + System.currentTimeMillis());
            if (time != -1 && System.currentTimeMillis() - time > LiveNoticeController.TIME_INTERVAL) {
                LiveNoticeController.getInstance().requestNoticeDataImmediately();
                MLog.info("DelayTaskImpl", "requestNoticeDataImmediately");
            } else {
                LiveNoticeController.getInstance().requestNoticeData();
                MLog.info("DelayTaskImpl", "sendNoticeRequest");
            }
        }

    }

    /**
     * Bus entry point that delegates to the private method, which repeats the login check.
     */
    @BusEvent(sync = true)
    public void removeNoticeRequest(ILivePushClient_removeNoticeRequest_EventArgs busEventArgs) {
        removeNoticeRequest();
    }

    private void removeNoticeRequest() {
        if (LoginUtil.isLogined() && LiveNoticeController.getInstance() != null) {
            LiveNoticeController.getInstance().removeRequest();
            MLog.info("DelayTaskImpl", "removeNoticeRequest");
        }

    }

    /**
     * Both processors are registered by initBookCheckProcessor on ACTIVITY_ONSTART and
     * unregistered and nulled on ACTIVITY_ONDESTROY.
     */
    private Processor<PIsReservationReqAction, Observable<HashMap<Integer, Boolean>>> mPIsReservationReqActionProcessor;
    private Processor<BookCheckAction, BookCheckRsp> mBookCheckProcessor;
    private SafeDispatchHandler mHandler = new SafeDispatchHandler(Looper.getMainLooper());

    /**
     * The null checks make repeated ONSTART events register each processor at most once until
     * ONDESTROY clears them.
     */
    private void initBookCheckProcessor() {
        if(null == mPIsReservationReqActionProcessor) {
            mPIsReservationReqActionProcessor = new Processor<PIsReservationReqAction, Observable<HashMap<Integer, Boolean>>>() {
                @android.support.annotation.NonNull
                public Class<PIsReservationReqAction> getActionClass() {
                    return PIsReservationReqAction.class;
                }

                @Nullable
                @Override
                public Observable<HashMap<Integer, Boolean>> process(PIsReservationReqAction pisReservationReqAction) {
                    return CoreManager.getCore(ILiveCore.class)
                            .requestPredictionStateRx(pisReservationReqAction.getMEventIds())
                            .map(new Function<ILiveCoreProtocol.PredictionStateRsp, HashMap<Integer, Boolean>>() {
                                @Override
                                public HashMap<Integer, Boolean> apply(ILiveCoreProtocol.PredictionStateRsp predictionStateRsp) throws Exception {
                                    return parsePredictionStateRsp(predictionStateRsp.statusMap);
                                }
                            })
                            .toObservable();
                }
            };
            YYStore.INSTANCE.registerProcessor(mPIsReservationReqActionProcessor);
        }
        if(null == mBookCheckProcessor ) {
            mBookCheckProcessor = new Processor<BookCheckAction, BookCheckRsp>() {
                @android.support.annotation.NonNull
                public Class<BookCheckAction> getActionClass() {
                    return BookCheckAction.class;
                }

                @Nullable
                @Override
                public BookCheckRsp process(final BookCheckAction bookCheckAction) {
                    final HomeItemInfo itemInfo = bookCheckAction.getItemInfo();
                    if (itemInfo.isFollow) {

                        Activity act = GlobalActivityManager.INSTANCE.getCurrentActivity();
                        if(act != null) {
                            SubscribedNotify.instance().cancelSubcribedNotifyMessage(act,
                                    SubscribedNotify.TYPE.Booking, new SubscribedNotify.CancelSubcribedCallback() {
                                        public void callBack(boolean isOk) {
                                            // After confirmation the cancel statistic is sent, the
                                            // DISORDER update is issued, and a calendar reminder
                                            // is deleted when the item had one (calendarStatus 1).
                                            if (isOk) {
                                                LivingStatisticUtils.INSTANCE.sendStatisticForModule(bookCheckAction.getPageId(), 1002, bookCheckAction.getModuleId(), "0006");

                                                final Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> updatePredictionRspFlowable =
                                                        CoreFactory.getCore(ILiveCore.class).updatePredictionStateRx(itemInfo.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_DISORDER);
                                                updatePredictionRspFlowableDisposable = updatePredictionRspFlowable
                                                        .subscribe(new Consumer<ILiveCoreProtocol.UpdatePredictionStateRsp>() {
                                                            @Override
                                                            public void accept(@NonNull ILiveCoreProtocol.UpdatePredictionStateRsp updatePredictionStateRsp) throws Exception {

                                                                onUpdatePredictionStateResult(updatePredictionStateRsp.result.intValue() == 0, itemInfo.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_DISORDER, bookCheckAction);

                                                                if (updatePredictionRspFlowableDisposable != null && updatePredictionRspFlowableDisposable.isDisposed()) {
                                                                    updatePredictionRspFlowableDisposable.dispose();
                                                                }
                                                            }
                                                        }, RxUtils.errorConsumer("DelayTaskImpl"));

                                                if (itemInfo.calendarStatus == 1) {
                                                    //有设置提醒，则取消日历提醒
                                                    CalenderUtils.deleteCalendarEvent(act, itemInfo.calendarTitle);
                                                }
                                            } else {
                                            /* 返回码 -2:代表点击取消预约对话框取消按钮，取消预约 */
                                                RxBus.getDefault().post(new BookRspEventArgs(new BookCheckRsp(-2, itemInfo.eventId, false)));
                                            }
                                        }
                                    });
                        }
                    } else {
                        // The order statistic is sent, the ORDER update is issued, and a calendar
                        // reminder is added only when an activity is present and calendarStatus is
                        // 1.
                        LivingStatisticUtils.INSTANCE.sendStatisticForModule(bookCheckAction.getPageId(), 1002, bookCheckAction.getModuleId(), "0003");

                        final Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> pReservationProgramRspFlowable =
                                CoreFactory.getCore(ILiveCore.class).updatePredictionStateRx(itemInfo.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER);
                        updatePredictionRspFlowableDisposable = pReservationProgramRspFlowable
                                .subscribe(new Consumer<ILiveCoreProtocol.UpdatePredictionStateRsp>() {
                                    @Override
                                    public void accept(@NonNull ILiveCoreProtocol.UpdatePredictionStateRsp updatePredictionStateRsp) throws Exception {

                                        onUpdatePredictionStateResult(updatePredictionStateRsp.result.intValue() == 0, itemInfo.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER, bookCheckAction);

                                        if (updatePredictionRspFlowableDisposable != null && updatePredictionRspFlowableDisposable.isDisposed()) {
                                            updatePredictionRspFlowableDisposable.dispose();
                                        }
                                    }
                                }, RxUtils.errorConsumer("DelayTaskImpl"));


                        // 设置日历提醒
                        Activity act = GlobalActivityManager.INSTANCE.getCurrentActivity();
                        if(act != null && itemInfo.calendarStatus == 1) {
                            CalenderUtils.addCalendarEvent(act,
                                    itemInfo.calendarTitle,
                                    itemInfo.calendarUrl,
                                    itemInfo.timeStart);
                        }
                    }
                    return null;
                }
            };
            YYStore.INSTANCE.registerProcessor(mBookCheckProcessor);
        }
    }

    /**
     * A failed update posts code -1 with followed false. On success the result is ignored when the
     * action has no event ids or does not list this one, or when its data list is empty. Otherwise
     * the first item with a matching eventId gets isFollow set from the act (true for ORDER, false
     * for DISORDER), ORDER also shows a booking bubble, and code 0 is posted. If no item matches,
     * nothing is posted.
     */
    private void onUpdatePredictionStateResult(boolean success, int eventId, Uint32 act, BookCheckAction bookCheckAction) {
        MLog.debug("DelayTaskImpl", "[onUpdatePredictionStateResult] success = " + success + ", eventId = " + eventId + ", act = " + act);

        if (success) {

            if (FP.empty(bookCheckAction.getMEventIds())) {
                return;
            }
            if (!bookCheckAction.getMEventIds().contains(eventId)) {
                return;
            }

            List<HomeItemInfo> data = bookCheckAction.getData();
            if (data.size() == 0) {
                return;
            }
            HomeItemInfo info;
            for(int i = 0; i < data.size(); i++) {
                info = data.get(i);
                if(info.eventId == eventId) {
                    info.isFollow = ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER.equals(act);

                    if(ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER.equals(act)) {//预约  这里加个气泡提示

                        Activity context = GlobalActivityManager.INSTANCE.getCurrentActivity();
                        if(context != null) {
                            SubscribedNotify.instance().subcribedSuceefulNotifyMessage(context,
                                    SubscribedNotify.TYPE.Booking);
                        }
                    }

                    // Example: ORDER succeeds for event 7 and data holds an item with eventId 7,
                    // so that item's isFollow becomes true and BookCheckRsp(0, 7, true) is posted.
                    RxBus.getDefault().post(new BookRspEventArgs(new BookCheckRsp(0, info.eventId, info.isFollow)));
                    return;
                }
            }
        } else {
            RxBus.getDefault().post(new BookRspEventArgs(new BookCheckRsp(-1, eventId, false)));
        }
    }
}
