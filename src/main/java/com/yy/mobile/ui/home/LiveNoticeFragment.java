/*
 * Shows an overlay on the home activity that lists followed streams that are currently live.
 * attachToActivity makes sure a host container exists and dispatches a store action to insert a
 * new instance. When the view is built, the fragment wires its views, then either requests the
 * live push list with a ten-second timeout or shows a login prompt. The bus reply in
 * onQueryLivePushList cancels the timeout and shows either the list or an empty state.
 * removeFragment dispatches the matching removal action and hides the container. It is reached
 * from background taps, the back key, item clicks, the login button and kick-off. Bus binding is
 * made in onViewCreated and undone in onDestroyView.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homeapi.action.ChangeViewInHomeActivityDirectionAction;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.livepush.ILivePushCore;

import java.util.List;

/**
 * 直播通知蒙板
 */

public class LiveNoticeFragment extends BaseLinkFragment implements BackHandledListener {

    private static final String TAG = "LiveNoticeFragment";
    public static String TAG_FRAGMENT = "liveNotice";
    /**
     * Static, so it is shared by every instance and outlives any single fragment; attachToActivity
     * writes 1 and removeFragment writes 2.
     */
    public static int FRAGMENT_STATE = 0; // 0:未添加标记，1：已添加  2:已移除
    private PullToRefreshListView mListView;
    private HomeLiveNoticeAdapter mAapter;
    private static int PageNo = 1;
    private static int PageSize = 100;
    /**
     * Row height in pixels, set from 64dp in initData and used by onQueryLivePushList to size the
     * list.
     */
    private int mItemHeight = 0;
    /**
     * Lists longer than this are capped at four and a half rows; see onQueryLivePushList.
     */
    private int maxItemNum = 4; // 显示最大item数量
    private View mLine;
    private View mStatusView;
    private View mLiveNoticeNoData;
    private TextView mLiveNoticeNumView;

    private View mLoginView;

    /**
     * 正在加载信息
     */
    public static final int SHOW_LOADING = 1;

    /**
     * 未登陆信息
     */
    public static final int SHOW_NOLOGIN = 2;
    /**
     * Each SHOW_* flag is compared with the argument of showView. Because title and line have
     * flags of their own, showView(SHOW_LIST) hides them, and onQueryLivePushList shows them again
     * by hand.
     */
    public static final int SHOW_NODATA = 3;
    public static final int SHOW_LIST = 4;

    public static final int SHOW_TITLE = 5;
    public static final int SHOW_LINE = 6;

    public static LiveNoticeFragment newInstance() {
        return new LiveNoticeFragment();
    }

    /**
     * Reuses the container with this id if the activity already has one, making it visible again
     * after an earlier removeFragment hid it. Otherwise it adds a new wrap_content LinearLayout to
     * the content view. Each call then dispatches an insert action holding a fresh instance;
     * removeFragment dispatches the same action type with false in the third argument.
     */
    public static void attachToActivity(FragmentActivity act) {
        View view = act.findViewById(R.id.home_live_notice_fragment);
        if (view == null) {
            LinearLayout linearLayout = new LinearLayout(act);
            linearLayout.setId(R.id.home_live_notice_fragment);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            act.addContentView(linearLayout, layoutParams);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        FRAGMENT_STATE = 1;
        ChangeViewInHomeActivityDirectionAction insertViewToHomeActivityPublicContainerAction = new ChangeViewInHomeActivityDirectionAction(newInstance(), R.id.home_live_notice_fragment, true, 0, false);
        insertViewToHomeActivityPublicContainerAction.setHomeViewDirection(1);
        YYStore.INSTANCE.dispatch(insertViewToHomeActivityPublicContainerAction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because showView in initData relies on the view
        // fields that initView assigns.
        View view = inflater.inflate(R.layout.fragment_live_notice, container, false);
        initView(view);
        initData(view);
        return view;
    }

    /**
     * Makes the panel whose flag equals currentShowId visible and sets every other panel to GONE.
     * It does nothing if the activity check fails.
     */
    public void showView(int currentShowId) {
        if (!checkActivityValid()) {
            return;
        }
        viewStateChange(mStatusView, SHOW_LOADING, currentShowId);
        viewStateChange(mLoginView, SHOW_NOLOGIN, currentShowId);
        viewStateChange(mLiveNoticeNoData, SHOW_NODATA, currentShowId);
        viewStateChange(mListView, SHOW_LIST, currentShowId);
        viewStateChange(mLiveNoticeNumView, SHOW_TITLE, currentShowId);
        viewStateChange(mLine, SHOW_LINE, currentShowId);
    }

    /**
     * 控制UI是否显示
     *
     * @param view
     * @param viewId 此view的flag
     * @param currentShowId 当前显示的view
     */
    private void viewStateChange(View view, int viewId, int currentShowId) {
        // Views that were never found are skipped, so showView tolerates missing layout parts.
        if (view != null) {
            if (viewId == currentShowId) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载超时，显示无数据
     */
    public Runnable mTimeOut = new Runnable() {
        // Posted by initData with a 10 000 ms delay and removed by onQueryLivePushList, so it
        // fires only when no reply arrives for the current user in time.
        @Override
        public void run() {
            hideStatus();
            showView(SHOW_NODATA);
        }
    };

    public void initData(View view) {
        mItemHeight = DimenConverter.dip2px(getContext(), 64);
        if (LoginUtil.isLogined()) {
            // The timeout is posted before the request is sent.
            getHandler().postDelayed(mTimeOut, 10 * 1000);
            ICoreManagerBase.getCore(ILivePushCore.class).onLivePushList(LoginUtil.getUid(), 0, 0);
            showView(SHOW_LOADING);
            showLoading(view, 0, 0);
        } else {
            showView(SHOW_NOLOGIN);
        }
    }

    /**
     * 初始化组件
     *
     * @param view
     */
    private void initView(View view) {
        // Both background areas and the login button dismiss the overlay first, then do their own
        // follow-up.
        mStatusView = view.findViewById(R.id.status_layout);

        View liveNoticeBg1 = view.findViewById(R.id.live_notice_bg1);
        View liveNoticeBg2 = view.findViewById(R.id.live_notice_bg2);

        liveNoticeBg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
                CoreFactory.getCore(ILivePushCore.class).reinvokeNoticeReq();
            }
        });

        liveNoticeBg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
                CoreFactory.getCore(ILivePushCore.class).reinvokeNoticeReq();
            }
        });

        mLiveNoticeNumView = view.findViewById(R.id.live_notice_num);

        mLine = view.findViewById(R.id.live_notice_split_line);
        mListView = view.findViewById(R.id.live_notice_list);
        // Pull-to-refresh is turned off, so the list changes only through onQueryLivePushList or
        // the adapter callback.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mAapter = new HomeLiveNoticeAdapter(getContext(), new HomeLiveNoticeAdapter.OnClickCallBack() {
            @Override
            public void cancelFollow(int size) {
                mLiveNoticeNumView.setText(String.format("正在直播(%d)", size));
                if (size == 0) {
                    mListView.setVisibility(View.GONE);
                    mLiveNoticeNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void itemClick() {
                removeFragment();
            }
        });
        mListView.setAdapter(mAapter);

        mLoginView = view.findViewById(R.id.live_notice_login);
        View loginBtn = view.findViewById(R.id.live_notice_login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
                NavigationUtils.toLogin(getContext(), true, false);
            }
        });

        mLiveNoticeNoData = view.findViewById(R.id.live_notice_head_none_care);
        // The fragment registers itself as a back listener so that the back key dismisses the
        // overlay. onDestroyView pops it again by hashCode.
        if (getActivity() instanceof BackHandledDispatcher) {
            ((BackHandledDispatcher) getActivity()).pushBackPressedListener(this);
        }

        //为状态栏高度预留空间
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) liveNoticeBg1.getLayoutParams();
        // Grows the top background by the status bar height. It edits the existing params object
        // while onCreateView is still running, before the view is first laid out.
        lp.height += ScreenUtil.getStatusBarHeight();
    }

    @BusEvent(sync = true)
    public void onQueryLivePushList(ILivePushClient_onQueryLivePushList_EventArgs busEventArgs) {
        // Handles the bus reply to the onLivePushList request made in initData; only result, list
        // and uid affect what is shown.
        int result = busEventArgs.getResult();
        int pageNo = busEventArgs.getPageNo();
        int endFlag = busEventArgs.getEndFlag();
        int size = busEventArgs.getSize();
        List<SubscriptionInfo> list = busEventArgs.getList();
        long uid = busEventArgs.getUid();

        // A reply for another uid is ignored completely, and the pending timeout keeps running.
        if (uid != LoginUtil.getUid()) {
            return;
        }
        getHandler().removeCallbacks(mTimeOut);
        hideStatus();
        // The list is shown only when result is 0 and the list is non-empty. A failed result or a
        // null or empty list falls through to the no-data view.
        if (result == 0 && !FP.empty(list)) {
            MLog.info(TAG, "[onQueryLivePushList] list.size=" + list.size());
            showView(SHOW_LIST);
            mLiveNoticeNumView.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
            // With mItemHeight h and six items, the height is 4*h + h/2, so half a row shows below
            // the fourth. With three items, the height is 3*h plus 2dp.
            if (list.size() > maxItemNum) {
                layoutParams.height = maxItemNum * mItemHeight + mItemHeight / 2;
            } else {
                layoutParams.height = list.size() * mItemHeight + DimenConverter.dip2px(getContext(), 2);
            }
            mListView.setLayoutParams(layoutParams);
            mLiveNoticeNumView.setText(String.format("正在直播(%d)", list.size()));
            mAapter.setData(list);
        } else {
            showView(SHOW_NODATA);
            MLog.warn(TAG, "[onQueryLivePushList] result=" + result + ",list.size=" + (list == null ? "null" : list.size()));
        }
    }

    /**
     * 移除当前Fragment
     */
    public void removeFragment() {
        // Does nothing if the activity check fails, so in that case FRAGMENT_STATE also stays
        // unchanged.
        if (!checkActivityValid()) {
            return;
        }
        YYStore.INSTANCE.dispatch(new ChangeViewInHomeActivityDirectionAction(LiveNoticeFragment.this, R.id.home_live_notice_fragment, false, 0, false));
        FRAGMENT_STATE = 2;
        // The container is only hidden, not removed, so a later attachToActivity finds it by id
        // and makes it visible again.
        View fView = getActivity().findViewById(R.id.home_live_notice_fragment);
        if (fView != null) {
            fView.setVisibility(View.GONE);
        }
    }

    @BusEvent(sync = true)
    public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs) {
        // Any kick-off dismisses the overlay, whatever the reason given.
        String strReason = busEventArgs.getStrReason();
        int uReason = busEventArgs.getUReason();
        removeFragment();
    }

    @Override
    public void onDestroyView() {
        // The back listener is popped before super.onDestroyView, and only while the activity
        // check passes.
        if (checkActivityValid() && getActivity() instanceof BackHandledDispatcher) {
            ((BackHandledDispatcher) getActivity()).popBackPressedListener(hashCode());
        }
        super.onDestroyView();
        // Unbinding here stops bus delivery once the view is gone; onViewCreated binds again if
        // the view is recreated.
        if (mLiveNoticeFragmentSniperEventBinder != null) {
            mLiveNoticeFragmentSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void onBackPressed() {
        removeFragment();
    }

    private EventBinder mLiveNoticeFragmentSniperEventBinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binder is created once and reused across view recreations.
        if (mLiveNoticeFragmentSniperEventBinder == null) {
            mLiveNoticeFragmentSniperEventBinder = new LiveNoticeFragment$$EventBinder();
        }
        mLiveNoticeFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }
}
