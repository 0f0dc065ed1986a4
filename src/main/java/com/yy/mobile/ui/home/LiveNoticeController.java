/*
 * Drives the notice shown when followed anchors go live, through one lazily created instance that
 * the static view helpers set up. After login, and then on a repeating main-thread timer, it asks
 * ILivePushCore for the live list. onQueryLivePushList compares each result with the previous
 * list, stores the tip text, raises the red-dot and tip flags, and posts bus events that update
 * the view and hide the tip after SHOW_TIME. Logout or kick-off clears this state, restores the
 * core's "first display" flag and stops polling.
 */
package com.yy.mobile.ui.home;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.mobile.main.kinds.Kinds;
import com.example.configcenter.Publess;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.RxBus;
import com.yy.mobile.abtest.FollowTabAbTest;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_updateLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onGetTimeConfig_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;
import com.yy.mobile.plugin.main.events.NewUpdateLiveNoticeViewEventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.config.model.LiveNoticeData;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播开播推送逻辑执行类
 *
 * <p>
 * 在登录后开始请求直播开播列表信息。
 * <p/>
 */
public class LiveNoticeController implements EventCompat {

    private static final String TAG = "LiveNoticeController";
    //提示显示多久后隐藏。
    public static int SHOW_TIME = 5 * 1000;
    //轮询请求的时间间隔
    public static int TIME_INTERVAL = 2 * 60 * 1000;
    /**
     * -1 means no interval has been loaded from the config center yet. While it is -1, the
     * constructor asks the core for the time config.
     */
    public static int CONFIG_TIME_INTERVAL = -1;
    /**
     * Config values are in minutes, so "3" becomes 3 * 60000 = 180000 ms.
     */
    private static final int TIME_UNIT = 60 * 1000;
    /**
     * The single instance, created by init and shared by all static helpers.
     */
    private static LiveNoticeController controller = null;
    //判断是否需要显示的状态参数，如果为1则代表需要显示，默认为0，代表不需要显示
    private int mShowLiveNoticeRedHot = 0;
    /**
     * Tips flag, using the same 0/1 convention as the red-dot flag.
     */
    private int mShowLiveNoticeTips = 0;

    /**
     * Anchors from the previous non-empty result, used to spot anchors that are newly live.
     */
    private List<SubscriptionInfo> lastListData = new ArrayList<>();
    /**
     * Holds the latest result minus anchors already in lastListData.
     */
    private List<SubscriptionInfo> newestLiveList = new ArrayList<>();

    /**
     * Bound to the main looper, so polling and delayed hides run on the UI thread.
     */
    private SafeDispatchHandler mHandler = new SafeDispatchHandler(Looper.getMainLooper());

    /**
     * Tip text from the latest notice. It stays null until a non-empty result for the current user
     * arrives.
     */
    private SpannableStringBuilder builder;

    private EventBinder mLiveNoticeControllerSniperEventBinder;

    public LiveNoticeController() {
        CoreManager.addClient(this);
        // Only a logged-in user whose notice has not been shown yet gets an immediate fetch.
        // Otherwise the fetch comes from login or the timer.
        if (LoginUtil.isLogined() && CoreFactory.getCore(ILivePushCore.class).isDisplayedFirst()) {
            ICoreManagerBase.getCore(ILivePushCore.class).onLivePushList(LoginUtil.getUid(), 0, 0);
        }
        if (CONFIG_TIME_INTERVAL == -1) {
            CoreManager.getCore(ILivePushCore.class).getTimeConfig();
        }
    }

    /**
     * 创建直播提示布局view
     *
     * @return View 需要显示的view
     */
    public static View createLiveNoticeView(Activity act) {
        if (act == null) {
            return null;
        }
        // Ensures the controller exists and is subscribed before the view that shows its events is
        // created.
        init();
        return act.getLayoutInflater().inflate(R.layout.fragment_live_right_view, null);
    }

    /**
     * 创建直播TIPS view
     */
    public static TextView createLiveNoticeTips(Activity act) {
        if (act == null) {
            return null;
        }
        init();
        // The layout root must be a TextView for this cast to succeed. It is placed 40dp below the
        // top and 5dp from the right of a RelativeLayout parent.
        TextView tipsView = (TextView) act.getLayoutInflater().inflate(R.layout.layout_live_notice_tips, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DimenConverter.dip2px(act, 40), DimenConverter.dip2px(act, 5), 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tipsView.setLayoutParams(lp);
        return tipsView;
    }

    /**
     * 只创建此类的实例，并添加到观察者模式的队列，订阅消息。
     */
    public static LiveNoticeController init() {
        // Creates the instance lazily on first use, and later calls return the same one.
        if (controller == null) {
            controller = new LiveNoticeController();
        }
        return controller;
    }

    /**
     * 显示正在开播主播列表。
     */
    public static void showLiveNoticeList(FragmentActivity act) {
        if (act == null) {
            return;
        }
        init();
        LiveNoticeFragment.attachToActivity(act);
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50010", "0001");
    }

    public static LiveNoticeController getInstance() {
        return init();
    }

    @Override
    public void onEventBind() {
        // The binder is reused across rebinds. Its own once-only flag keeps a second bindEvent
        // from subscribing twice.
        if (mLiveNoticeControllerSniperEventBinder == null) {
            mLiveNoticeControllerSniperEventBinder = new LiveNoticeController$$EventBinder();
        }
        mLiveNoticeControllerSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mLiveNoticeControllerSniperEventBinder != null) {
            mLiveNoticeControllerSniperEventBinder.unBindEvent();
        }
    }

    public SpannableStringBuilder getNeedShowString() {
        return builder;
    }

    /**
     * 获取动画是否显示状态，1代表需要显示，0代表不需要显示
     */
    public int getLiveNoticeRedHotState() {
        return mShowLiveNoticeRedHot;
    }

    /**
     * 设置动画是否显示状态
     */
    public void setLiveNoticeRedHotstate(int state) {
        mShowLiveNoticeRedHot = state;
    }

    /**
     * 获得直播TIPS state
     */
    public int getLiveNoticeTips() {
        return mShowLiveNoticeTips;
    }

    /**
     * 设置直播TIPS state
     */
    public void setLiveNoticeTips(int state) {
        this.mShowLiveNoticeTips = state;
    }

    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        long uid = busEventArgs.getUid();
        // A fetch is started only when the subscribe core reports the tip as not yet shown.
        boolean isShowNewLiveNotice = CoreFactory.getCore(ISubscribeCore.class).queryBookAnchorLivingTipsShowState();
        if (!isShowNewLiveNotice) {
            CoreManager.getCore(ILivePushCore.class).onLivePushList(LoginUtil.getUid(), 0, 0);
        }
    }

    @BusEvent(sync = true)
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        // Resets both flags, hides the view and forgets the last list. Setting the first-display
        // flag back to true makes the next result after login take the full-count branch.
        mShowLiveNoticeRedHot = 0;
        mShowLiveNoticeTips = 0;
        notifyHideUi();
        lastListData.clear();
        CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(true);
        removeRequest();
    }

    @BusEvent(sync = true)
    public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs) {
        String reasonStr = busEventArgs.getStrReason();
        int reason = busEventArgs.getUReason();

        // Same reset as logout, so a kicked-off user leaves no stale notice or polling.
        mShowLiveNoticeRedHot = 0;
        mShowLiveNoticeTips = 0;
        notifyHideUi();
        lastListData.clear();
        CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(true);
        removeRequest();
    }

    @BusEvent(sync = true)
    public void onQueryLivePushList(ILivePushClient_onQueryLivePushList_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        int pageNo = busEventArgs.getPageNo();
        int endFlag = busEventArgs.getEndFlag();
        int size = busEventArgs.getSize();
        List<SubscriptionInfo> list = busEventArgs.getList();
        long uid = busEventArgs.getUid();

        MLog.info(TAG, "[onQueryLivePushList] list.size() = " + list.size());

        // Results for another uid, for example a response that arrives after an account switch,
        // are ignored just like an empty list. Both clear the first-display flag and the stored
        // list.
        boolean hasData = uid == LoginUtil.getUid() && !list.isEmpty();
        if (!hasData) {
            CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(false);
            if (!lastListData.isEmpty()) {
                lastListData.clear();
            }
            return;
        }
        // On first display the whole list counts as new. For 3 anchors, the text uses "3" with the
        // "anchors you follow … are live" phrases, and the first anchor is posted as the featured
        // one.
        if (CoreFactory.getCore(ILivePushCore.class).isDisplayedFirst()) {
            lastListData.clear();
            lastListData.addAll(list);
            //参数1表示需要显示
            setLiveNoticeRedHotstate(1);
            setLiveNoticeTips(1);
            CoreFactory.getCore(ISubscribeCore.class).updateBookAnchorLivingTipsShowState(true);
            builder = Kinds.of(FollowTabAbTest.class).generateLiveNoticeSpannableBuilder(String.valueOf(list.size()), "你关注的主播", "个正在直播");
            notifyUIChange();
            MLog.debug(TAG, "[NewUpdateLiveNoticeViewEventArgs]" + list.get(0));
            RxBus.getDefault().post(new NewUpdateLiveNoticeViewEventArgs(list.get(0)));
            // Cleared last, so the next result goes through the diff branch.
            CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(false);
        } else {
            /**非首次展示，需要判断是否有新开播的主播**/
            if (newestLiveList == null) {
                newestLiveList = new ArrayList<>();
            }
            newestLiveList.clear();
            newestLiveList.addAll(list);

            // Removes every anchor already announced. With last [A, B] and new [B, C],
            // newestLiveList ends as [C] and the tip names C.
            for (int i = 0; i < list.size(); i++) {
                //除去上一次已通知过的主播。
                for (SubscriptionInfo info : lastListData) {
                    if (list.get(i).equals(info)) {
                        newestLiveList.remove(info);
                    }
                }
            }
            if (!newestLiveList.isEmpty()) {
                boolean isShow = Kinds.of(FollowTabAbTest.class).isNeedShowNewLiveNotice();
                if (!isShow) {//根据ab测试来判断是否要显示该提示
                    // This early return skips the lastListData update below, so the same anchors
                    // are treated as new again on the next poll.
                    return;
                }
                setLiveNoticeRedHotstate(1);
                setLiveNoticeTips(1);
                CoreFactory.getCore(ISubscribeCore.class).updateBookAnchorLivingTipsShowState(true);
                builder = Kinds.of(FollowTabAbTest.class).generateLiveNoticeSpannableBuilder(newestLiveList.get(0).getName(), "你关注的", "正在开播");
                MLog.debug(TAG, "[NewUpdateLiveNoticeViewEventArgs]" + newestLiveList.get(0));
                RxBus.getDefault().post(new NewUpdateLiveNoticeViewEventArgs(newestLiveList.get(0)));
                notifyUIChange();
            }
            // The full current list becomes the baseline for the next comparison, even when
            // nothing new was found.
            if (!lastListData.isEmpty()) {
                lastListData.clear();
            }
            lastListData.addAll(list);
        }
    }

    private void notifyUIChange() {
        RxBus.getDefault().post(new ILiveClient_updateLiveNoticeView_EventArgs(builder));
        // Each call schedules its own hide after SHOW_TIME. Earlier scheduled hides are not
        // cancelled.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ILiveClient_hideLiveNoticeViewTips_EventArgs());
            }
        }, SHOW_TIME);
    }

    private void notifyHideUi() {
        RxBus.getDefault().post(new ILiveClient_hideLiveNoticeView_EventArgs());
    }

    @BusEvent(sync = true)
    public void onGetTimeConfig(ILivePushClient_onGetTimeConfig_EventArgs busEventArgs) {
        MLog.info(TAG, "onGetTimeConfig");
        LiveNoticeData data = Publess.of(LiveNoticeData.class).getData();
        // The interval changes only when the config has a non-empty key1. Otherwise the 2-minute
        // default stays and CONFIG_TIME_INTERVAL remains -1.
        if (data != null && !FP.empty(data.key1)) {
            MLog.info(TAG, "onGetTimeConfig config = " + data.toString());
            TIME_INTERVAL = Integer.parseInt(data.key1) * TIME_UNIT;
            CONFIG_TIME_INTERVAL = TIME_INTERVAL;
        }
    }

    /**
     * 开启一轮网络请求。
     */
    public void requestLiveNotice() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[requestLiveNotice runnable]" + runnable);
        }
        // Removing first keeps only one polling chain alive. The first query then runs after
        // TIME_INTERVAL, not at once.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, TIME_INTERVAL);
    }

    public void requestNoticeData() {
        requestLiveNotice();
    }

    public void requestNoticeDataImmediately() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[requestNoticeDataImmediately] runnable" + runnable);
        }
        // Restarts the chain with an immediate query, and later queries repeat every
        // TIME_INTERVAL.
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MLog.info(TAG, "onLivePushList");
            CoreManager.getCore(ILivePushCore.class).onLivePushList(
                    LoginUtil.getUid(), 0, 0);
            // Reschedules itself using the current TIME_INTERVAL, so a newly loaded config
            // interval takes effect from the next cycle.
            mHandler.postDelayed(this, TIME_INTERVAL);
        }
    };

    /**
     * 移除轮询请求
     */
    public void removeRequest() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[removeRequest]");
        }
        // Stops future polls. Hide-tip runnables already posted are still delivered.
        mHandler.removeCallbacks(runnable);
    }
}
