/*
 * Robolectric tests for the live-notice controller and the notice list page. Every RxBus event is
 * collected into a list for the tests to search. The live-push list reply is primed on the stub
 * server before each sign-in. The controller test follows the summary notice, the notice for a
 * newly live anchor, hiding the tips after SHOW_TIME and the reset on sign-out. The list tests
 * cover a live list with unfollow and join, the no-data view and the signed-out login prompt.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.yymobile_core$$$DartsFactory$$$proxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_updateLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class LiveNoticeTest {
    /**
     * Every event posted on the bus during a test, in posting order.
     */
    private final List<Object> events = new ArrayList<>();
    private Disposable subscription;

    @Before
    public void setUp() {
        EntServer.reset();
        DartsApi.init(new yymobile_core$$$DartsFactory$$$proxy());
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        // Disposed in tearDown, so events from later tests do not land in this instance's list.
        subscription = RxBus.getDefault().register(Object.class, true, true).subscribe(events::add);
    }

    @After
    public void tearDown() {
        LoginUtil.signOut();
        subscription.dispose();
    }

    /**
     * Builds a followed anchor whose channel ids come from its uid: topCid = uid*10 and subCid =
     * uid*10+1, so uid 2 gives 20 and 21.
     */
    private static SubscriptionInfo anchor(long uid, String name) {
        SubscriptionInfo info = new SubscriptionInfo();
        info.uid = uid;
        info.name = name;
        info.topCid = uid * 10;
        info.subCid = uid * 10 + 1;
        return info;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Texts of the update-notice events, in posting order; index 1 is the second notice.
     */
    private List<String> notices() {
        List<String> texts = new ArrayList<>();
        for (Object event : events) {
            if (event instanceof ILiveClient_updateLiveNoticeView_EventArgs) {
                texts.add(((ILiveClient_updateLiveNoticeView_EventArgs) event).getBuilder().toString());
            }
        }
        return texts;
    }

    /**
     * Whether any posted event is an instance of the given type.
     */
    private boolean posted(Class<?> type) {
        for (Object event : events) {
            if (type.isInstance(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void controllerNoticesFollowedAnchorsGoingLive() {
        EntServer.reply("ILivePushCore.onLivePushList", Arrays.asList(anchor(1, "A"), anchor(2, "B")));
        LoginUtil.signIn(100);
        LiveNoticeController controller = LiveNoticeController.getInstance();
        idle();
        // With two anchors live, the first notice gives their count instead of a name, and the
        // controller reports red-dot state 1 and tips 1.
        assertEquals(Arrays.asList("你关注的主播2个正在直播"), notices());
        assertEquals(1, controller.getLiveNoticeRedHotState());
        assertEquals(1, controller.getLiveNoticeTips());

        EntServer.reply("ILivePushCore.onLivePushList", Arrays.asList(anchor(2, "B"), anchor(3, "C")));
        // The new reply keeps B and adds C; only C is new, so the second notice names C alone.
        controller.requestNoticeDataImmediately();
        idle();
        assertEquals("你关注的C正在开播", notices().get(1));
        // Advancing the looper clock by SHOW_TIME lets the controller's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveNoticeController.SHOW_TIME));
        assertTrue(posted(ILiveClient_hideLiveNoticeViewTips_EventArgs.class));

        controller.removeRequest();
        // Signing out after removeRequest must post the hide-view event and reset the red-dot
        // state to 0.
        LoginUtil.signOut();
        assertTrue(posted(ILiveClient_hideLiveNoticeView_EventArgs.class));
        assertEquals(0, controller.getLiveNoticeRedHotState());
    }

    /**
     * Builds a fresh host activity and shows the notice list in it, so each call works on a new
     * activity.
     */
    private FragmentActivity showList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveNoticeController.showLiveNoticeList(activity);
        idle();
        return activity;
    }

    @Test
    public void noticeListShowsLiveAnchorsToJoinOrUnfollow() {
        EntServer.reply("ILivePushCore.onLivePushList", Arrays.asList(anchor(1, "A"), anchor(2, "B")));
        LoginUtil.signIn(100);
        FragmentActivity activity = showList();
        PullToRefreshListView list = activity.findViewById(R.id.live_notice_list);
        TextView title = activity.findViewById(R.id.live_notice_num);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("正在直播(2)", title.getText().toString());
        HiidoStatisticCoreImpl statistics = (HiidoStatisticCoreImpl) CoreManager.getCore(IHiidoStatisticCore.class);
        assertTrue(statistics.sent.contains("50010 0001"));

        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // Unfollowing row 0, anchor A, lowers the title count to 1 and makes an unsubscribe
        // request the last one recorded.
        adapter.getView(0, null, list).findViewById(R.id.live_notice_item_unfollow).performClick();
        assertEquals("正在直播(1)", title.getText().toString());
        assertEquals("ISubscribeCore.unSubscribe", EntServer.requests().get(EntServer.requests().size() - 1).type);

        // Row 0 is now B with uid 2, so the room opened carries sid 20, matching B's topCid;
        // afterwards FRAGMENT_STATE must be 2 and the container hidden.
        adapter.getView(0, null, list).performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yy.mobile.host.LiveRoom", room.getAction());
        assertEquals(20, room.getLongExtra("sid", 0));
        assertEquals(2, LiveNoticeFragment.FRAGMENT_STATE);
        assertEquals(View.GONE, activity.findViewById(R.id.home_live_notice_fragment).getVisibility());
    }

    @Test
    public void emptyOrFailedNoticeListShowsNoData() {
        EntServer.reply("ILivePushCore.onLivePushList", Collections.emptyList());
        LoginUtil.signIn(100);
        FragmentActivity activity = showList();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.live_notice_head_none_care).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.live_notice_list).getVisibility());

        // This reply carries one anchor but is built as full event arguments; the page must still
        // show the none-care view and hide the list.
        EntServer.reply("ILivePushCore.onLivePushList",
                new ILivePushClient_onQueryLivePushList_EventArgs(1, 0, 1, 1, Arrays.asList(anchor(1, "A")), 100));
        activity = showList();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.live_notice_head_none_care).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.live_notice_list).getVisibility());
    }

    @Test
    public void loggedOutNoticeListAsksForLogin() {
        // Without a sign-in the login prompt shows; its button starts login and hides the notice
        // container.
        FragmentActivity activity = showList();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.live_notice_login).getVisibility());
        activity.findViewById(R.id.live_notice_login_btn).performClick();
        assertEquals("com.yy.mobile.host.Login", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(View.GONE, activity.findViewById(R.id.home_live_notice_fragment).getVisibility());
    }
}
