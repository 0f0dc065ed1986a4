/*
 * Shows the nearby live list as a pager tab. It requests pages of nearby live items from the
 * social core by page number, and bus events deliver the results into a RecyclerView driven by a
 * VirtualLayoutManager and NearByLiveAdapter. A first load covers the list with a radar animation,
 * and a one-time preference picks the longer first-run radar. Each request posts a 10-second
 * timeout task that the response handler removes, so a missing reply still closes the loading UI
 * and may show the no-data view. Leaving the page (pause, hidden or tab switch) records a leave
 * time, and coming back after more than two minutes forces a refresh to the top.
 */
package com.yy.mobile.ui.social.nearby;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.perf.PerfSDK;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ILocationClient_onReceiveLocation_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.statistic.StatisticService;
import com.yy.mobile.ui.cityselect.ChangeHomeNearByCityEvent;
import com.yy.mobile.ui.common.baselist.ItemTypeData;
import com.yy.mobile.ui.home.FaceHelper;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.social.NearByNoDataFragment;
import com.yy.mobile.ui.social.common.IRadarAnimation;
import com.yy.mobile.ui.social.common.NearByLiveStore;
import com.yy.mobile.ui.social.common.RadarLayout;
import com.yy.mobile.ui.social.utils.LocationService;
import com.yy.mobile.ui.social.utils.NearStatisticUtil;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.foundation.LocationCache;
import com.yymobile.core.social.INearCore;
import com.yymobile.core.social.NearCoreImpl;
import com.yymobile.core.social.data.LiveItemInfo;
import com.yymobile.core.social.data.ThreeLiveInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.statistic.NearbyPageLoadCostSampling;
import com.yymobile.core.statistic.StatisticUtil;
import com.yymobile.core.user.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 同城fragment
 */
@Route(path = "/Nearby/Home")
public class NearByLiveFragment extends PagerFragment implements IRefreshToHead {
    private static final String TAG = "NearByLiveFragment";
    /**
     * Preference key whose true value means the first-run radar has already been shown once, so
     * later loads use the normal radar.
     */
    private static final String SHAREED_PREF_NAME_RADAR_LOADING = "shareed_pref_name_radar_loading";
    /**
     * Bundle key under which leaveTime survives a restore; onCreateView reads it back.
     */
    public static final String KEY_LEAVE_TIME = "key_leave_time";
    public static final String BIZ_LIVING_NAV_TAB = "closeby";
    /**
     * While this preference is true, location counts as failed both in onReceiveLocation and in
     * isLocationValid.
     */
    public static final String PREF_TEST_LOCATE_FAIL = "pref_test_locate_fail";

    private View mRadarLayout;
    private IRadarAnimation mIRadarInterface;
    private CircleImageView mHeadImage;

    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private NearByLiveAdapter mAdapter;

    private View mLocateTipsView;
    /**
     * Last-page flag from the latest response; while it is true, load-more sends no request.
     */
    private boolean isLastPage = false;
    /**
     * Set true by initView so that onCreateView loads the first page once, then cleared.
     */
    private boolean isFirstLoadData = false;
    /**
     * Current page number; 1 means a fresh list, and onRequestNearByLive uses it, not the
     * response, to choose between replacing and adding data.
     */
    private int mPageNo = 1;
    private INearCore mSocialCore;
    /**
     * Time the user left the page, 0 meaning not away; each leave path writes it only while it is
     * 0, so the earliest leave time is kept until onReturnPage resets it.
     */
    private long leaveTime = 0L;
    private UserInfo mUserInfo;
    /**
     * Mirrors the hidden flag from the hidden-changed bus event; onReturnPage does nothing while
     * it is true.
     */
    private boolean isHidden = false;
    private long now;

    private LiveItemInfo mPendingPopupNotice; // 暂存的浮层通知
    private int mPagerIndex = -1; // Fragment对应的TAB

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSocialCore = NearCoreImpl.get();
        if (isLogined()) {
            mUserInfo = CoreManager.getUserCore().getCacheLoginUserInfo();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPagerIndex = bundle.getInt("key_sub_page_index", -1);
        }
        MLog.debug(TAG, "onCreate mPagerIndex = " + mPagerIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_near_by_live_fragment, container, false);
        initView(rootView);
        if(savedInstanceState != null){
            leaveTime = savedInstanceState.getLong(KEY_LEAVE_TIME,0);
            loadFirstPage(true);
        } else if(isFirstLoadData){
            isFirstLoadData = false;
            loadFirstPage(true);
        }
        return rootView;
    }

    private EventBinder mNearByLiveFragmentSniperEventBinder = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (mNearByLiveFragmentSniperEventBinder == null) {
            mNearByLiveFragmentSniperEventBinder = new NearByLiveFragment$$EventBinder();
        }
        mNearByLiveFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
        registerRxBus();
    }

    /**
     * Finds the radar and list views, builds the adapter on a new VirtualLayoutManager, and wires
     * the refresh, load-more and scroll listeners.
     */
    private void initView(View rootView) {
        this.isFirstLoadData = true;

        mRadarLayout = rootView.findViewById(R.id.radar_layout);
        mIRadarInterface = (RadarLayout) rootView.findViewById(R.id.radar_layout_animation);
        mHeadImage = rootView.findViewById(R.id.radar_circle_headImage);
        ((TextView)rootView.findViewById(R.id.nearby_search_tips)).setText(getText(R.string.nearby_live_search_tips));

        mRefreshLayout = rootView.findViewById(R.id.near_by_refresh);
        mRecyclerView = rootView.findViewById(R.id.near_by_list_view);
        NearByLiveStore.INSTANCE.setIndex(this.mPagerIndex);
        mVirtualLayoutManager = new VirtualLayoutManager(getContext());
        mAdapter = new NearByLiveAdapter(getContext(), mVirtualLayoutManager);
        MLog.debug(TAG, "initView mPagerIndex = " + this.mPagerIndex);
        mRecyclerView.setLayoutManager(mVirtualLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!checkNetToast()) { // 检查网络状态
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    // Load-more stays off until the next pull refresh turns it back on.
                    mRefreshLayout.setEnableLoadmore(false);
                    return;
                }
                // When the last page has been reached, load-more asks for nothing and closes at once.
                if (!isLastPage) {
                    loadMorePage();
                    // The footer closes after one second whatever happens; onRequestNearByLive
                    // also closes it when data arrives.
                    mRefreshLayout.finishLoadmore(1000);
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on in case a failed network check disabled it.
                mRefreshLayout.setEnableLoadmore(true);
                hideStatus();
                // A pull refresh reloads page 1 without the radar.
                loadFirstPage(false);
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("52301", "0012");
                mRefreshLayout.finishRefresh(1000);
            }
        });

        // Clearing first keeps scroll listeners from piling up if initView runs again for a new
        // view.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only once scrolling stops, for the items visible at that
                // moment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = ((VirtualLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    sendContentLoadStatic(lastVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 第一次加载走雷达loading
     */
    private void loadFirstPage(boolean isShowRadarLoading ) {
        // With the radar, the first call ever shows the first-run radar and returns, leaving the
        // request to that radar's delayed task; every later call shows the normal radar and
        // requests at once.
        mPageNo = 1;
        if(isShowRadarLoading) {
            if (!CommonPref.instance().getBoolean(SHAREED_PREF_NAME_RADAR_LOADING, false)) {
                showFirstRadarLoading();
                CommonPref.instance().putBoolean(SHAREED_PREF_NAME_RADAR_LOADING, true);
                return;
            } else {
                showRadarLoading();
            }
        }

        // If no response removes this task within 10 seconds, the timeout task closes the loading
        // UI.
        getHandler().postDelayed(checkRequestTimeoutTask, 10000L);
        if (mSocialCore != null) {

            // Load-time sampling and perf timing start only for first-page loads; they end in the
            // page-1 branch of onRequestNearByLive.
            NearbyPageLoadCostSampling costStat = StatisticService.instance().get(NearbyPageLoadCostSampling.class);
            costStat.begin();

            PerfSDK.instance().start(50021, "nearby_page_load_timecost");
            mSocialCore.requestNearByLive(mPageNo);
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMorePage() {
        // The page is advanced before the request; showLivePage steps it back when the result is
        // empty and the list holds nothing.
        mPageNo++;
        getHandler().postDelayed(checkRequestTimeoutTask, 10000L);
        if (mSocialCore != null) {
            mSocialCore.requestNearByLive(mPageNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leaveTime == 0L) {
            leaveTime = System.currentTimeMillis();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        // Returning may trigger a refresh when the page was away for more than two minutes.
        super.onResume();
        onReturnPage();
    }

    @BusEvent
    public void onReceiveLocation(ILocationClient_onReceiveLocation_EventArgs busEventArgs) {
        busEventArgs.getTaskID();
        LocationCache location = busEventArgs.getLocation();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onReceiveLocation: " + location);
        }
        // A missing location, or the forced-failure preference, adds the locate tips header; a
        // real location removes it.
        if (location == null || CommonPref.instance().getBoolean(PREF_TEST_LOCATE_FAIL, false)) {
            showLocateTips(true);
        } else {
            showLocateTips(false);
        }
    }

    /**
     * Uses the 144 size URL only when iconIndex is 0 and that URL is non-empty, else iconUrl with
     * its index; a logged-out or unknown user gets an empty URL and index -1, so the default
     * portrait shows.
     */
    private void showDefaultHeadImage() {
        if (isLogined() && mUserInfo != null) {
            if (mUserInfo.iconIndex == 0 && !StringUtils.isEmptyString(mUserInfo.iconUrl_144_144)) {
                FaceHelper.loadFace(mUserInfo.iconUrl_144_144, mUserInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace
                        , mHeadImage, ImageConfig.defaultImageConfig(), R.drawable.default_portrait_140_140);
            } else {
                FaceHelper.loadFace(mUserInfo.iconUrl, mUserInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace
                        , mHeadImage, ImageConfig.defaultImageConfig(), R.drawable.default_portrait_140_140);
            }
            MLog.info(TAG, "[showDefaultHeadImage]: mUserInfo = " + mUserInfo);
        } else {
            FaceHelper.loadFace("", -1, FaceHelperFactory.FaceType.FriendFace
                    , mHeadImage, ImageConfig.defaultImageConfig(), R.drawable.default_portrait_140_140);
        }
    }

    /**
     * A city change on the home page triggers the same refresh as refreshData; the Disposable is
     * kept so onDestroyView can end the subscription.
     */
    private void registerRxBus() {
        this.mDisposable = RxBus.getDefault()
                .register(ChangeHomeNearByCityEvent.class)
                .subscribe(new Consumer<ChangeHomeNearByCityEvent>() {
                    @Override
                    public void accept(ChangeHomeNearByCityEvent event) throws Exception {
                        refreshData();
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    /**
     * Retry action for the no-data view: reloads page 1 with the radar.
     */
    View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadFirstPage(true);
        }
    };

    /**
     * Hides the list, shows the avatar on the running radar, and after 2 seconds sends the page
     * request with its timeout. If the radar is already running, it shows the plain loading view
     * instead and sends no request.
     */
    private void showFirstRadarLoading() {
        if (mRadarLayout == null) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        if (mIRadarInterface != null &&
                !mIRadarInterface.isRadarAnimationRunning()) {
            hideStatus();
            mRecyclerView.setVisibility(View.GONE);
            showDefaultHeadImage();
            mIRadarInterface.startRadarAnimation();
            mRadarLayout.setVisibility(View.VISIBLE);
            mRadarLayout.setBackgroundResource(R.drawable.bkg_radar_layout);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If something stopped the radar during those 2 seconds, no request is sent
                    // from here.
                    if (mIRadarInterface != null && mIRadarInterface.isRadarAnimationRunning()) {
                        getHandler().postDelayed(checkRequestTimeoutTask, 10000L);
                        if (mSocialCore != null) {
                            mSocialCore.requestNearByLive(mPageNo);
                        }
                    }
                }
            }, 2000L);
        } else {
            showLoading();
        }
    }

    /**
     * 雷达第二次loading
     */
    private void showRadarLoading() {
        // Same setup as the first-run radar, but the caller has already sent the request; if no
        // response hides the radar first, it takes itself down after 10 seconds.
        if (mRadarLayout == null) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        if (mIRadarInterface != null &&
                !mIRadarInterface.isRadarAnimationRunning()) {
            hideStatus();
            mRecyclerView.setVisibility(View.GONE);
            showDefaultHeadImage();
            mIRadarInterface.startRadarAnimation();
            mRadarLayout.setVisibility(View.VISIBLE);
            try {
                mRadarLayout.setBackgroundResource(R.drawable.bkg_radar_layout);
            } catch (OutOfMemoryError e) {
                mRadarLayout.setBackgroundDrawable(null);
                MLog.info(TAG, "showRadarLoading setBackgroundResource OOM");
                // 内存不足时直接丢弃背景，避免Crash
            }
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 10 seconds the radar is removed and the list shown, even without a
                    // reply.
                    if (mIRadarInterface != null && mIRadarInterface.isRadarAnimationRunning()) {
                        mIRadarInterface.stopRadarAnimation();
                        mRadarLayout.setVisibility(View.GONE);
                        mRadarLayout.setBackgroundDrawable(null);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }, 10000L);
        } else {
            showLoading();
        }
    }

    /**
     * 隐藏雷达loading
     */
    private void hideRadarLoading() {
        // Releases the radar background as well as hiding it, and always shows the list again;
        // both the response handler and the timeout task call it.
        if (mRadarLayout != null) {
            mRadarLayout.setVisibility(View.GONE);
            mRadarLayout.setBackgroundDrawable(null);
            if (mIRadarInterface != null && mIRadarInterface.isRadarAnimationRunning()) {
                mIRadarInterface.stopRadarAnimation();
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求超时处理
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.finishRefresh();
            hideRadarLoading();
            // The no-data view appears only if the list is still empty and the radar is hidden or
            // stopped; after hideRadarLoading above, the radar is hidden whenever mRadarLayout
            // exists.
            if ((mAdapter == null || mAdapter.getItemCount() == 0)
                    && ((mRadarLayout != null && mRadarLayout.getVisibility() == View.GONE) || (mIRadarInterface != null && !mIRadarInterface.isRadarAnimationRunning()))) {
                showNoNearByData(R.drawable.icon_no_anchors, R.string.str_no_data_near_by_live, R.string.attemp_to_refresh);
            }
            // The locate tips are brought in line with the current location state on timeout as
            // well.
            showLocateTips(!isLocationValid());
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (leaveTime == 0L) {
            leaveTime = System.currentTimeMillis();
        }
        outState.putLong(KEY_LEAVE_TIME, leaveTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mIRadarInterface != null) {
            mIRadarInterface.onReleaseRadarResource();
        }
        if (getHandler() != null) {
            // removeCallbacks drops every pending post of the timeout task, not only the latest
            // one.
            getHandler().removeCallbacks(checkRequestTimeoutTask);
        }

        if (this.mDisposable != null) {
            this.mDisposable.dispose();
        }
        if (mNearByLiveFragmentSniperEventBinder != null) {
            mNearByLiveFragmentSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onNotifyNearByHiddenChanged(ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs busEventArgs) {
        boolean hidden = busEventArgs.getHidden();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onNotifyNearByHiddenChanged: " + hidden);
        }
        if (hidden) {
            isHidden = true;
            if (leaveTime == 0L) {
                leaveTime = System.currentTimeMillis();
            }
        } else {
            isHidden = false;
            onReturnPage();
        }
    }

    /**
     * An empty result while the adapter is still empty steps the page back and shows the no-data
     * or network-error status; for example, an empty page 1 leaves mPageNo at 0. Any other result,
     * even an empty one, goes to the adapter, with isClean saying whether to start over.
     */
    private void showLivePage(List<ItemTypeData> data, boolean isClean, final boolean isLastPage) {
        if (FP.empty(data) && mAdapter.getItemCount() == 0) {
            mPageNo--;
            mAdapter.clearData();
            if (isNetworkAvailable()) {
                showNoNearByData(R.drawable.icon_no_anchors, R.string.str_no_data_near_by_live, R.string.attemp_to_refresh);
            } else {
                showNetworkErr();
            }
        } else {
            mAdapter.setData(data, isClean, isLastPage);
            sendModuleLoadStatic(data, isClean);
        }
        // 无数据时也要结束耗时统计
        StatisticUtil.instance().getCostStatistic("nearby_page_load_timecost").end();
    }

    /**
     * Sends one event if any item has moduleType 240, and another for every page after the first;
     * empty data sends nothing.
     */
    private void sendModuleLoadStatic(List<ItemTypeData> data, boolean isFirstPage) {
        if (FP.empty(data)) {
            return;
        }
        boolean hasRecommendLive = false;
        for (ItemTypeData item : data) {
            if (item.moduleType == 240) {
                hasRecommendLive = true;
                break;
            }
        }
        if (hasRecommendLive) {
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).
                    sendEventStatistic("50018", "0001");
        }

        if (!isFirstPage) {
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).
                    sendEventStatistic("50018", "0003");
        }
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain")
    public void onResetPageNo(ISocialCoreClient_onResetPageNo_EventArgs busEventArgs) {
        int pageNo = busEventArgs.getPageNo();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onResetPageNo: " + pageNo);
        }
        mPageNo = pageNo;
        if (mPageNo == 1) {
            showLoading();
            getHandler().postDelayed(checkRequestTimeoutTask, 10000L);
            if (mSocialCore != null) {
                mSocialCore.requestNearByLive(mPageNo);
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain")
    public void onRequestNearByLive(ISocialCoreClient_onRequestNearByLive_EventArgs busEventArgs) {
        List<ItemTypeData> data = busEventArgs.getData();
        boolean isLast = busEventArgs.getIsLast();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onRequestNearByLive isLast:" + isLast + ", data:" + data);
        }
        isLastPage = isLast;
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
        hideStatus();

        hideRadarLoading();
        if (mPageNo == 1) {
            mRecyclerView.clearFocus();
            // Posted so the scroll runs on a later turn of the main loop, after this handler has
            // updated the adapter.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            });
            showLivePage(data, true, isLast);

            NearbyPageLoadCostSampling costStat = StatisticService.instance()
                    .get(NearbyPageLoadCostSampling.class);
            costStat.end();

            PerfSDK.instance().end(50021, "nearby_page_load_timecost");

            sendAccessStatic();

        } else {
            showLivePage(data, false, isLast);
        }
        // The locate tips follow the location state after each response.
        showLocateTips(!isLocationValid());
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain")
    public void onNearByLivePopupNotice(ISocialCoreClient_onNearByLivePopupNotice_EventArgs busEventArgs) {
        LiveItemInfo info = busEventArgs.getInfo();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onNearByLivePopupNotice: " + info);
        }
        mPendingPopupNotice = info;
        showPopupNotice(0L);
    }

    @BusEvent(sync = true)
    public void hideLiveNoticeViewTips(ILiveClient_hideLiveNoticeViewTips_EventArgs busEventArgs) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "hideLiveNoticeViewTips");
        }
        if (mPendingPopupNotice != null) {
            showPopupNotice(3000L);
        }
    }

    /**
     * Shows the pending notice only while LiveNoticeController reports 0 tips; otherwise the
     * notice stays pending for the next hide event. Clearing it after the transaction shows each
     * notice once.
     */
    private void showPopupNotice(long delayMillis) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPendingPopupNotice != null && LiveNoticeController.getInstance().getLiveNoticeTips() == 0) {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.flPopupNotice, NearByLivePopupNoticeFragment.newInstance(mPendingPopupNotice))
                            .commitAllowingStateLoss();
                    mPendingPopupNotice = null;
                }
            }
        }, delayMillis);
    }

    /**
     * Scrolls to the top after 10 ms and starts an auto refresh, which goes through onRefresh to
     * reload page 1.
     */
    private void mustRefreshToHead() {
        if (mRecyclerView != null) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }, 10);
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Only while shown and selected: an absence of more than 120000 ms forces a refresh, then the
     * leave time resets. Leaving at 10000 and returning at 140000 gives 130000 and refreshes;
     * returning at 100000 gives 90000 and keeps the list.
     */
    private void onReturnPage() {
        if (!isHidden && isSelected) {
            now = System.currentTimeMillis();
            if (leaveTime != 0L && now - leaveTime > 120000L) {
                mustRefreshToHead();
            }
            leaveTime = 0L;
        }
    }

    /**
     * Both listener getters hand out the same reload action.
     */
    public View.OnClickListener getLoadListener() {
        return mOnclick;
    }

    public View.OnClickListener getNoMobileLiveDataListener() {
        return mOnclick;
    }

    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs eventArgs) {
        long userId = eventArgs.getUserId();
        UserInfo info = eventArgs.getInfo();
        boolean isLocalData = eventArgs.getIsLocalData();
        int err = eventArgs.getError();
        if (null != info && LoginUtil.getUid() == info.userId) {
            this.mUserInfo = info;
            showDefaultHeadImage();
        }
    }

    @Override
    public void onSelected(int currentIndex) {
        super.onSelected(currentIndex);
        isSelected = true;
        onReturnPage();
        sendAccessStatic();
        CoreFactory.getCore(IHomepageLiveCore.class).setCurPos(currentIndex);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnSelected(int currentIndex) {
        super.onUnSelected(currentIndex);
        isSelected = false;
        if (leaveTime == 0L) {
            leaveTime = System.currentTimeMillis();
        }
    }

    /**
     * Reports location permission as 1 or 0, then sends exposure for the visible items.
     */
    private void sendAccessStatic() {
        Property property = new Property();
        property.putString("key1", (LocationService.isHasLocationPermission(getContext()) ? "1" : "0"));
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).
                sendEventStatistic("52301", "0001", property);
        if (mRecyclerView != null) {
            int lastVisibleItemPosition = ((VirtualLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            //数据可能还没加载好,延迟一秒再获取
            if (lastVisibleItemPosition > 0) {
                sendContentLoadStatic(lastVisibleItemPosition);
            } else {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendContentLoadStatic(((VirtualLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition());

                    }
                }, 1000);
            }
        }
    }

    /**
     * Checks rows from the first visible position (raised to 0 if negative) to the last; only
     * ThreeLiveInfo rows count, and only while this tab is the current position. For example,
     * first 2 and last 5 check rows 2 to 5; a last position of 0 or less reports nothing.
     */
    private void sendContentLoadStatic(int lastVisibleItemPosition) {
        if (lastVisibleItemPosition > 0) {
            int start = ((VirtualLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (start < 0) {
                start = 0;
            }
            // The loop runs up to lastVisibleItemPosition inclusive. Each index is also checked
            // against the adapter size, in case data changed after the positions were read.
            for (int i = start; i <= lastVisibleItemPosition; i++) {
                if (i < mAdapter.getItemCount()) {
                    Object row = mAdapter.getItem(i);
                    if (row instanceof ItemTypeData) {
                        ItemTypeData item = (ItemTypeData) row;
                        if (item.data instanceof ThreeLiveInfo) {
                            ThreeLiveInfo threeLiveInfo = (ThreeLiveInfo) item.data;
                            if (mPagerIndex == ICoreManagerBase.getCore(IHomepageLiveCore.class).getCurPos()) {
                                NearStatisticUtil.nearExposure(threeLiveInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refreshData() {
        if (mRecyclerView != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Valid only when the social core reports a valid location and the forced-failure preference
     * is off.
     */
    private boolean isLocationValid() {
        return mSocialCore.getIsBDLocationValid() && !CommonPref.instance().getBoolean(PREF_TEST_LOCATE_FAIL, false);
    }

    /**
     * The tips view is inflated once and then only marks that the header was added; removal runs
     * only when it exists.
     */
    private void showLocateTips(boolean willShow) {
        if (willShow) {
            if (mLocateTipsView == null) {
                mLocateTipsView = LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_near_by_locate_tips,
                        mRecyclerView,
                        false);
            }
            mAdapter.addLocationTipsWithHeader();
        } else {
            if (mLocateTipsView != null) {
                mAdapter.removeLocationTipsWithHeader();
            }
        }
    }

    /**
     * 没有同城数据时展示
     */
    public void showNoNearByData(
            @DrawableRes int renid, @StringRes int defaultid, @StringRes int btnid) {
        // Needs a live activity and view; puts a NearByNoDataFragment into the status container,
        // replacing any earlier one, and its button reloads with the radar.
        if (!checkActivityValid()) {
            return;
        }
        if (getView() == null) {
            MLog.error(TAG, "showNoNearByData getView is NULL");
            return;
        }

        View vs_status = getView().findViewById(R.id.status_layout);
        // A positive id is needed for the container to be a replace target.
        if (vs_status != null && vs_status.getId() > 0) {
            NearByNoDataFragment noDataFragment = NearByNoDataFragment.newInstance(renid, defaultid, btnid);
            noDataFragment.setListener(getLoadListener());
            getChildFragmentManager().beginTransaction()
                    .replace(vs_status.getId(), noDataFragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        } else {
            MLog.error(TAG, "had not set layout id");
        }
    }

    /**
     * The city-change subscription from registerRxBus, disposed in onDestroyView.
     */
    private Disposable mDisposable;
    /**
     * Created in initView and shared by the adapter and the list.
     */
    private VirtualLayoutManager mVirtualLayoutManager;


}
