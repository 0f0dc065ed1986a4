/*
 * Builds the nearby home tab: it inflates the layout, adds a live-notice icon with a red dot and a
 * floating tip text, and links a tab strip to a pager whose adapter shows one or two pages
 * depending on the nearby core. Selecting a page switches between showing the filter button (page
 * 1) and the location view (other pages), and records the index in the nearby core. Bus events
 * drive the red dot and tip, the filter refreshes, clearing traces and jumping to the first page.
 * Those events are bound in onViewCreated and unbound in onDestroyView. Hiding the fragment stores
 * the time in the live-push core and cancels the notice request; showing it again restores the dot
 * and tip from LiveNoticeController and sends a new request.
 */
package com.yy.mobile.ui.social.nearby;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_updateLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_notifyShowNearByPeople_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onDelLbs_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onReFreshNearByPeople_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onShowNearByLivePage_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.home.ITabAction;
import com.yy.mobile.ui.home.LiveLocationController;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.home.LiveNoticeFragment;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.widget.BaseFragment;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.pager.PagerSelectedAdapter;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.social.INearCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path; implementing ITabAction lets the home tab bar forward
 * tab double-clicks and tab changes here.
 */
@Route(path = "/Nearby/HomeTab")
public class NearbyFragment extends PagerFragment implements ITabAction {

    private static final String TAG = "NearbyFragment";
    private SelectedViewPager mNearbyPager;
    private PagerSlidingTabStrip mNearbyPagerTabs;
    private NearbyAdapter mNearbyAdapter;
    private View mRootView;
    private View mFilterView;

    private LiveLocationController mLiveLocatView;
    private View liveNoticeView;
    private View mLiveNoticeRedHot;
    private TextView livingLayout;
    /**
     * Number of pager pages last set by NearbyAdapter.setData. It lives on the fragment, not the
     * view, so an adapter rebuilt after the people page was shown reads 2 and keeps both pages.
     */
    private int navCount = 0;
    /**
     * Preference key read with default true: while true, clearing traces asks for confirmation
     * first; it is set to false only after the user confirms.
     */
    public static final String SHAREED_PREF_NAME_FIRST_CLEAR_TRACES = "shareed_pref_name_first_clear_traces";

    public static NearbyFragment newInstance() {
        NearbyFragment fragment = new NearbyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null || savedInstanceState != null) {
        }
    }

    /**
     * Order matters: the red dot must be found before initRedHotState, and mNearbyPagerTabs must
     * be assigned before NearbyAdapter is built, because its constructor calls setData, which sets
     * the strip's indicator height.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MLog.info(TAG, "[onCreateView] - nearby");
        mRootView = inflater.inflate(R.layout.fragment_nearby, container, false);
        // The notice view from LiveNoticeController is cast to RelativeLayout and added to the
        // header container; the red dot and icon are then looked up inside it, not in mRootView.
        RelativeLayout rightView = (RelativeLayout) LiveNoticeController.createLiveNoticeView(getActivity());
        ViewGroup includeView = mRootView.findViewById(R.id.rl_near_by_live_notice);
        includeView.addView(rightView);

        mLiveLocatView = mRootView.findViewById(R.id.rl_near_by_live_location);

        mLiveNoticeRedHot = rightView.findViewById(R.id.live_notice_red_hot);
        initRedHotState();
        liveNoticeView = rightView.findViewById(R.id.img_live_notice);
        // Opening the notice list clears both the tip and the red dot (including their controller
        // state) and cancels any pending notice request.
        liveNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLiveNoticeTips();
                hideRedHot();
                LiveNoticeController.showLiveNoticeList(getActivity());
                removeNoticeRequest();
            }
        });

        mFilterView = mRootView.findViewById(R.id.iv_nearby_more);
        mFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterMenu();
            }
        });

        mNearbyPagerTabs = mRootView.findViewById(R.id.tabs_nearby);
        mNearbyPagerTabs.setTypeface(null, Typeface.NORMAL);
        mNearbyPagerTabs.setTabBackground(R.drawable.nav_white_bg);
        mNearbyPagerTabs.setUseFadeEffect(true);
        mNearbyPagerTabs.setFadeEnabled(true);
        mNearbyPagerTabs.setZoomMax(0.1f);


        mNearbyPager = mRootView.findViewById(R.id.pager_nearby);
        mNearbyAdapter = new NearbyAdapter(getChildFragmentManager());
        mNearbyPager.setAdapter(mNearbyAdapter);
        mNearbyPagerTabs.setViewPager(mNearbyPager);
        mNearbyPagerTabs.setOnPageChangeListener(new PagerSlidingTabStrip.SlidingTabListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int oldPosition, int position) {
                if (mFilterView != null) {
                    if (position == 1) {
                        if (mFilterView.getVisibility() == View.INVISIBLE) {
                            mFilterView.setVisibility(View.VISIBLE);
                            mLiveLocatView.setVisibility(View.GONE);
                        }
                    } else {
                        if (mFilterView.getVisibility() == View.VISIBLE) {
                            mFilterView.setVisibility(View.INVISIBLE);
                            mLiveLocatView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                CoreFactory.getCore(INearCore.class).setCurrentItemId(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tip text is added as the last child of the root so it draws above the rest; it is
        // skipped when creation returns null, which is why initTipsState and hideLiveNoticeTips
        // check livingLayout for null.
        livingLayout = LiveNoticeController.createLiveNoticeTips(getActivity());
        if (mRootView instanceof ViewGroup && null != livingLayout) {
            ((ViewGroup) mRootView).addView(livingLayout);
        }
        // Restores any tip left pending in the controller, then fetches notices.
        initTipsState();
        sendNoticeRequest();

        return mRootView;
    }

    /**
     * Delivered synchronously. The red dot is always requested; the tip is shown only if
     * isShowLiveNoticeToast passes, and a one-shot timer of LiveNoticeController.SHOW_TIME ms then
     * hides it on the main thread, with errors logged by RxUtils.errorConsumer.
     */
    @BusEvent(sync = true)
    public void updateLiveNoticeView(ILiveClient_updateLiveNoticeView_EventArgs busEventArgs) {
        SpannableStringBuilder builder = busEventArgs.getBuilder();
        showRedHot();

        if (!isShowLiveNoticeToast()) {
            MLog.info(TAG, "[updateLiveNoticeView] only show live notice");
            return;
        }

        refreshToastPos(builder);
        Flowable.timer(LiveNoticeController.SHOW_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        hideLiveNoticeTips();
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    @BusEvent(sync = true)
    public void hideLiveNoticeView(ILiveClient_hideLiveNoticeView_EventArgs busEventArgs) {
        hideRedHot();
    }

    @BusEvent(sync = true)
    public void hideLiveNoticeViewTips(ILiveClient_hideLiveNoticeViewTips_EventArgs busEventArgs) {
        hideLiveNoticeTips();
    }

    /**
     * 隐藏红点
     */
    private void hideRedHot() {
        // Resets the shared controller state to 0 as well as the view, so initRedHotState keeps
        // the dot hidden when the tab is shown again.
        LiveNoticeController.getInstance().setLiveNoticeRedHotstate(0);
        if (mLiveNoticeRedHot != null) {
            mLiveNoticeRedHot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示红点
     */
    private void showRedHot() {
        // Only touches the view, not the controller state, and stays hidden while the notice list
        // fragment reports state 1.
        if (mLiveNoticeRedHot != null && LiveNoticeFragment.FRAGMENT_STATE != 1) {
            mLiveNoticeRedHot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化小红点状态
     */
    private void initRedHotState() {
        // Mirrors the controller: 0 hides the dot, 1 shows it, and any other value leaves the
        // current visibility unchanged.
        if (0 == LiveNoticeController.getInstance().getLiveNoticeRedHotState()) {
            if (mLiveNoticeRedHot != null) {
                mLiveNoticeRedHot.setVisibility(View.INVISIBLE);
            }
        } else if (1 == LiveNoticeController.getInstance().getLiveNoticeRedHotState()) {
            if (mLiveNoticeRedHot != null) {
                mLiveNoticeRedHot.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化tips状态
     */
    private void initTipsState() {
        if (livingLayout == null) {
            return;
        }
        // 0 hides the tip; 1 shows the controller's stored string through refreshToastPos; other
        // values leave it as it is.
        if (0 == LiveNoticeController.getInstance().getLiveNoticeTips()) {
            livingLayout.setVisibility(View.INVISIBLE);
        } else if (1 == LiveNoticeController.getInstance().getLiveNoticeTips()) {
            refreshToastPos(LiveNoticeController.getInstance().getNeedShowString());
        }
    }

    /**
     * A position not below the page count falls back to page 0, e.g. with only the live page
     * (count 1), position 1 selects page 0.
     */
    public void showNearByItem(int position) {
        if (mNearbyAdapter != null) {
            if (mNearbyAdapter.getCount() > position) {
                mNearbyPager.setCurrentItem(position, true);
            } else {
                mNearbyPager.setCurrentItem(0, true);
            }
            MLog.info(TAG, "[showNearByItem] : position=" + position + ", count=" + mNearbyAdapter.getCount());
        }
    }

    /**
     * The menu lists "show all", "only men" and "only women" (values 2, 1, 0), then clear traces;
     * every entry first runs checkNetToast and does nothing more when it returns false.
     */
    private void showFilterMenu() {
        List<ButtonItem> btnItems = new ArrayList<ButtonItem>();
        btnItems.add(getButtonItem(2));
        btnItems.add(getButtonItem(1));
        btnItems.add(getButtonItem(0));

        btnItems.add(new ButtonItem("清除痕迹并退出列表", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!checkNetToast()) {
                    return;
                }
                // Logged in: the first clear asks for confirmation and later ones call delLbs
                // directly, with the result arriving in onDelLbs. Logged out: a login dialog is
                // shown only if the BaseFragmentApi can be obtained.
                if (isLogined()) {
                    if (CommonPref.instance().getBoolean(SHAREED_PREF_NAME_FIRST_CLEAR_TRACES, true)) {
                        getLinkDialogManager().showDialog(new OkCancelDialog("清除个人痕迹，你的信息将不出现在列表里，是否清除？", "确定", "取消"
                                , true, true, new OkCancelDialogListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onOk() {
                                CoreFactory.getCore(INearCore.class).delLbs();
                                // The flag is cleared only on OK, so a cancelled dialog is shown
                                // again next time.
                                CommonPref.instance().putBoolean(SHAREED_PREF_NAME_FIRST_CLEAR_TRACES, false);
                            }
                        }));
                    } else {
                        CoreFactory.getCore(INearCore.class).delLbs();
                    }
                } else {
                    if (null != CoreApiManager.getInstance() && null != CoreApiManager.getInstance().getApi(BaseFragmentApi.class)) {
                        CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialog(getActivity());
                    }
                }
                // Sent on every click that passes the network check, whether the user is logged in
                // or not and whatever the dialog outcome.
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(),
                        "52302",
                        "0004");
            }
        }));
        // Shown as a common popup with "取消" as the cancel entry.
        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog(btnItems, "取消", true, true);
    }

    /**
     * Maps a filter value to a labelled item that posts
     * ISocialCoreClient_onReFreshNearByPeople_EventArgs with that same value; values outside 0 to
     * 2 return null.
     */
    private ButtonItem getButtonItem(int gender) {
        switch (gender) {
            case 2:
                return new ButtonItem("全部都看", 0, new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (!checkNetToast()) {
                            return;
                        }
                        PluginBus.INSTANCE.get().post(new ISocialCoreClient_onReFreshNearByPeople_EventArgs(2));
                    }
                });
            case 1:
                return new ButtonItem("只看男生", 0, new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (!checkNetToast()) {
                            return;
                        }
                        PluginBus.INSTANCE.get().post(new ISocialCoreClient_onReFreshNearByPeople_EventArgs(1));
                    }
                });
            case 0:
                return new ButtonItem("只看女生", 0, new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (!checkNetToast()) {
                            return;
                        }
                        PluginBus.INSTANCE.get().post(new ISocialCoreClient_onReFreshNearByPeople_EventArgs(0));
                    }
                });
            default:
                return null;
        }
    }

    /**
     * False when the activity is invalid or the notice list fragment reports state 1;
     * updateLiveNoticeView then shows only the red dot.
     */
    private boolean isShowLiveNoticeToast() {
        if (!checkActivityValid()) {
            return false;
        }

        if (LiveNoticeFragment.FRAGMENT_STATE == 1) {
            MLog.info(TAG, "[isShowLiveNoticeToast] only show live notice");
            return false;
        }
        return true;
    }

    /**
     * 隐藏提示
     */
    private void hideLiveNoticeTips() {
        if (!checkActivityValid()) {
            return;
        }

        // Resets the controller's tip state to 0 so initTipsState keeps the tip hidden when the
        // tab is shown again.
        LiveNoticeController.getInstance().setLiveNoticeTips(0);
        if (livingLayout != null && livingLayout.getVisibility() == View.VISIBLE) {
            livingLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取直播通知列表
     */
    public void sendNoticeRequest() {
        // Nothing is requested or logged when the user is not logged in.
        if (isLogined() && LiveNoticeController.getInstance() != null) {
            // This is the time stored by onHiddenChanged when the tab was hidden.
            long time = CoreManager.getCore(ILivePushCore.class).getTime();
            if (time != -1 && LiveNoticeController.CONFIG_TIME_INTERVAL != -1) {
                // The immediate request is chosen only when more than CONFIG_TIME_INTERVAL ms have
                // passed since the time stored when the fragment was last hidden. Either side equal
                // to -1 skips the comparison.
                if (System.currentTimeMillis() - time > LiveNoticeController.CONFIG_TIME_INTERVAL) {
                    // Example: with an interval of 60000 ms, showing the tab 90000 ms after hiding
                    // takes this branch; after 30000 ms it falls through to requestNoticeData.
                    LiveNoticeController.getInstance().requestNoticeDataImmediately();
                    MLog.info(TAG,"requestNoticeDataImmediately time = "+time + "currentTime = "+System.currentTimeMillis());
                    return;
                }
            }
            // The normal request, used when no time or interval is set or the interval has not yet
            // passed.
            LiveNoticeController.getInstance().requestNoticeData();
            MLog.info(TAG,"requestNoticeData");
        }
    }

    /**
     * 取消获取直播通知列表的请求
     */
    private void removeNoticeRequest() {
        // Cancelling happens only when logged in, matching the condition in sendNoticeRequest.
        if (isLogined() && LiveNoticeController.getInstance() != null) {
            LiveNoticeController.getInstance().removeRequest();
            MLog.info(TAG,"removeNoticeRequest");
        }
    }

    /**
     * A null builder leaves the tip's text and visibility unchanged; otherwise the text is
     * replaced and the tip made visible.
     */
    public void refreshToastPos(SpannableStringBuilder builder) {
        if (builder == null) {
            return;
        }

        livingLayout.setText(builder);
        livingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the destroy on to the location view so it can release its own work.
        if (mLiveLocatView != null) {
            mLiveLocatView.onDestroy();
        }
    }

    /*****************************************AuthClient***********************************************/
    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        busEventArgs.getUid();
    }

    @BusEvent(sync = true)
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
    }

    @BusEvent(sync = true)
    public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs) {
        busEventArgs.getStrReason();
        busEventArgs.getUReason();
    }

    /*****************************************AuthClient***********************************************/

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The nearby core is told of every visibility change before the notice handling below.
        CoreFactory.getCore(INearCore.class).notifyNearByHiddenChanged(hidden);

        if (hidden) {
            // Stores the hide time that sendNoticeRequest compares against when the tab is shown
            // again.
            CoreManager.getCore(ILivePushCore.class).setTime(System.currentTimeMillis());
            removeNoticeRequest();
        } else {
            // Re-syncs the dot and tip from the shared controller state before sending a new
            // request.
            initRedHotState();
            initTipsState();
            sendNoticeRequest();
        }
    }

    /**
     * Inner class: it reads and writes the fragment's navCount and mNearbyPagerTabs, so it must be
     * built after the tab strip is found.
     */
    public class NearbyAdapter extends PagerSelectedAdapter {

        private String[] title;

        public NearbyAdapter(FragmentManager fm) {
            super(fm);
            // Once navCount is 2 the adapter keeps two pages; otherwise getShowNearByPeople
            // returning 0 gives one page and any other value gives two.
            if (navCount == 2) {
                setData(2);
            } else {
                if (CoreManager.getCore(INearCore.class).getShowNearByPeople() == 0) {
                    setData(1);
                } else {
                    setData(2);
                }
            }
        }

        /**
         * Stores count in navCount. 2 gives two titles and a 3 dp indicator; any other count gives
         * the single title with indicator height 0. getCount follows the title length, so
         * setData(1) yields one page.
         */
        public void setData(int count) {
            MLog.info(TAG, "[neaby adapter setdata] : navCount=" + navCount + ", count=" + count);
            navCount = count;
            switch (count) {
                case 2:
                    title = new String[]{"直播", "人"};
                    mNearbyPagerTabs.setIndicatorHeight(DimenConverter.dip2px(getContext(), 3));
                    break;
                default:
                    title = new String[]{"附近直播"};
                    mNearbyPagerTabs.setIndicatorHeight(0);
                    break;
            }
        }

        /**
         * Overrides with an empty body, so the superclass's destroyItem is never run for any page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title before setData has run or for a position past the titles.
            if (FP.empty(title) || position >= title.length) {
                return "";
            }
            return title[position];
        }

        @Override
        public PagerFragment getItem(int position) {
            // Each time a page is created, the strip's current position is recorded in the nearby
            // core. Position 0 becomes NearByLiveFragment; any other position becomes a plain
            // PagerFragment.
            if (mNearbyPagerTabs != null) {
                CoreFactory.getCore(INearCore.class).setCurrentItemId(mNearbyPagerTabs.getCurrentPosition());
            }
            if (position == 0) {
                return new NearByLiveFragment();
            }
            return new PagerFragment();
        }

        @Override
        public int getCount() {
            // Zero pages until setData has filled the titles.
            if (!FP.empty(title)) {
                return title.length;
            }
            return 0;
        }
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain")
    public void onDelLbs(ISocialCoreClient_onDelLbs_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        if (code == 0) {//定位痕迹清除成功，跳转到第一项
            showNearByItem(0);
        } else {
            Toast.makeText(getContext(), "清除个人痕迹失败", 0).show();
        }
        MLog.info(TAG, "[onDelLbs] : code=" + code);
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onShowNearByLivePage(ISocialCoreClient_onShowNearByLivePage_EventArgs busEventArgs) {
        showNearByItem(0);
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain")
    public void notifyShowNearByPeople(ISocialCoreClient_notifyShowNearByPeople_EventArgs busEventArgs) {
        if (mNearbyAdapter != null && mNearbyPagerTabs != null) {
            mNearbyAdapter.setData(2);
            mNearbyPagerTabs.notifyDataSetChanged();
            mNearbyAdapter.notifyDataSetChanged();

            MLog.info(TAG, "[notifyShowNearByPeople]");
        } else {
            MLog.info(TAG, "[notifyShowNearByPeople]: adapter=null");
        }
    }

    @Override
    public void onTabDoubleClick() {
        BaseFragment fragment = mNearbyAdapter.getPosFragment(mNearbyPager.getCurrentItem());
        if (fragment instanceof IRefreshToHead) {
            ((IRefreshToHead) fragment).refreshData();
        }
    }

    @Override
    public void onTabChange() {

    }

    /**
     * Created lazily once and reused whenever the view is created again.
     */
    private EventBinder mNearbyFragmentSniperEventBinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mNearbyFragmentSniperEventBinder == null) {
            mNearbyFragmentSniperEventBinder = new NearbyFragment$$EventBinder();
        }
        // Bound before super.onViewCreated and unbound after super.onDestroyView, so bus handlers
        // run only while this view exists.
        mNearbyFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mNearbyFragmentSniperEventBinder != null) {
            mNearbyFragmentSniperEventBinder.unBindEvent();
        }
    }
}
