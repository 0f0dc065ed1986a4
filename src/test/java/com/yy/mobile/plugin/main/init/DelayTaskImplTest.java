/*
 * Robolectric tests drive the plugin through PluginEntryPoint.mainEntry with intents, then check
 * the effects: activities started from the host, request types recorded by EntServer, events
 * posted on RxBus, and statistics kept by HiidoStatisticCoreImpl. setUp resets EntServer, starts
 * the plugin, records every RxBus event into a list and sends the first main-page load; tearDown
 * signs out and stops the recording. Each entry call idles the main looper so posted work finishes
 * before assertions. Replies are queued with EntServer.reply before the call that consumes them.
 */
package com.yy.mobile.plugin.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.PluginEntryEvent;
import com.yy.mobile.plugin.homeapi.action.BookCheckAction;
import com.yy.mobile.plugin.homeapi.action.PIsReservationReqAction;
import com.yy.mobile.plugin.homeapi.events.ChangeFragmentInMultiLineDirectionEventArgs;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.homeapi.model.NotInterestedReqInfo;
import com.yy.mobile.plugin.main.events.BookRspEventArgs;
import com.yy.mobile.plugin.main.events.ICouponRedPointClient_onCouponRedPointChange_EventArgs;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAllTloveAnchor_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.plugin.pluginunionmain.PluginEntryPoint;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.home.LiveNoticeFragment;
import com.yy.mobile.ui.home.uninterested.protocol.UnInterestedProtocol;
import com.yy.mobile.ui.notify.CalenderUtils;
import com.yy.mobile.ui.setting.EnvSettingActivity;
import com.yy.mobile.util.pref.AccountPref;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.LiveCore.ILiveCoreProtocol;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * The Robolectric runner supplies the shadows used to read started activities, dialogs and the
 * main looper without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayTaskImplTest {
    /**
     * Every object posted on the default RxBus since setUp, in posting order; posted() searches it
     * from the end.
     */
    private final List<Object> events = new ArrayList<>();
    private FragmentActivity host;
    /**
     * Disposed in tearDown so that events are no longer appended to this test's list.
     */
    private Disposable subscription;

    @Before
    public void setUp() {
        // Called before startPlugin, so anything the plugin sends while starting comes after the
        // reset.
        EntServer.reset();
        host = HostExample.startPlugin();
        // Registering for Object.class appends every event type posted on the default bus to
        // events.
        subscription = RxBus.getDefault().register(Object.class, true, true).subscribe(events::add);
        // The host's main page starts loading: its first entry call, which makes the dispatcher.
        entry(new Intent("MAIN_PAGE_FIRST_LOAD_TIMECOST"));
    }

    @After
    public void tearDown() {
        // Undoes any LoginUtil.signIn a test made before the next test runs.
        LoginUtil.signOut();
        subscription.dispose();
    }

    /**
     * Passes the host activity and a null third argument, then idles the main looper so that
     * handlers posted during the call run before the caller asserts.
     */
    private void entry(Intent intent) {
        PluginEntryPoint.INSTANCE.mainEntry(intent, host, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the action and the same-named extra on extras itself, then returns the next started
     * activity, looking at the host first and then at its application; it returns null when
     * neither started one.
     */
    private Intent navigate(String key, Intent extras) {
        entry(extras.setAction("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", key));
        Intent started = shadowOf(host).getNextStartedActivity();
        return started != null ? started : shadowOf(host.getApplication()).getNextStartedActivity();
    }

    /**
     * For example, after a RE_INVOKE_NOTICE_REQ entry this gives
     * ["ILivePushCore.reinvokeNoticeReq"].
     */
    private List<String> requests() {
        List<String> types = new ArrayList<>();
        for (EntServer.Message request : EntServer.requests()) {
            types.add(request.type);
        }
        return types;
    }

    /**
     * Returns the latest recorded event of the type, or null when none was posted; after two posts
     * of one type it returns the newer one.
     */
    private <T> T posted(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) {
                return type.cast(events.get(i));
            }
        }
        return null;
    }

    @Test
    public void mainEntryActionsReachTheirResults() {
        // The assertion compares an exact list, so it also requires that starting the plugin and
        // the first-load entry in setUp recorded no EntServer request.
        entry(new Intent("RE_INVOKE_NOTICE_REQ"));
        assertEquals(Arrays.asList("ILivePushCore.reinvokeNoticeReq"), requests());

        // The join info arrives as a string map: "ssid" "8" must reach the started activity as the
        // long extra 8.
        HashMap<String, String> channel = new HashMap<>();
        channel.put("sid", "7");
        channel.put("ssid", "8");
        entry(new Intent("TASK_JOIN_CHANNEL").putExtra("joinChannelInfo", channel));
        assertEquals(8, shadowOf(host).getNextStartedActivity().getLongExtra("ssid", 0));

        // Besides starting the named activity, this action must record the statistic "53801 0002
        // {key1=3}".
        entry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", "com.yy.mobile.ui.QrCodeScanActivity"));
        assertEquals("com.yy.mobile.ui.QrCodeScanActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((HiidoStatisticCoreImpl) CoreManager.getCore(IHiidoStatisticCore.class)).sent.contains("53801 0002 {key1=3}"));

        // START_MAIN shows up only as a posted PluginEntryEvent, whose id must be "88".
        entry(new Intent("START_MAIN"));
        assertEquals("88", posted(PluginEntryEvent.class).id);

        entry(new Intent("START_H5_ACTIVITY").putExtra("target_h5_url", "https://example.com/a"));
        assertEquals("https://example.com/a", shadowOf(host).getNextStartedActivity().getStringExtra("url"));

        // The reply is queued first. The String answer is taken from the bus, cached and
        // subscribed before the entry call, so a String posted during the call is kept;
        // blockingFirst then waits for it for up to 5 seconds.
        UnInterestedProtocol.NotInterestedResp resp = new UnInterestedProtocol.NotInterestedResp();
        resp.mNotInterestedRespInfo = "done";
        EntServer.reply("UninterestedCore.sendUnInterested", resp);
        io.reactivex.Observable<String> answer = RxBus.getDefault().register(String.class, true, true).take(1).cache();
        answer.subscribe();
        entry(new Intent("TASK_UN_INTERESTED_REQ").putExtra("value", new NotInterestedReqInfo()));
        assertEquals("done", answer.timeout(5, TimeUnit.SECONDS).blockingFirst());
    }

    /**
     * A signed-out query and a signed-in query with an empty uid list must both send no batch
     * request; only the signed-in query with uids 1 and 2 does.
     */
    @Test
    public void bookAnchorBatchQueryNeedsLoginAndUids() {
        Intent query = new Intent("QUERY_BOOK_ANCHOR_BATCH_REQ").putExtra("userId", 5L)
                .putExtra("uidList", new ArrayList<>(Arrays.asList(1L, 2L)));
        entry(query);
        LoginUtil.signIn(5);
        // Copies the intent, so query keeps its two uids for the final call.
        entry(new Intent(query).putExtra("uidList", new ArrayList<Long>()));
        assertFalse(requests().contains("ISubscribeCore.queryBookAnchorBatchReq"));
        entry(query);
        assertTrue(requests().contains("ISubscribeCore.queryBookAnchorBatchReq"));
    }

    /**
     * Each key must start a page that carries the expected extra, action or component. The TO_URL
     * cases use key "ANY", so the path alone picks the page: a known path opens EnvSettingActivity
     * and an unknown one is handed on as "path".
     */
    @Test
    public void navigationKeysOpenTheirPages() {
        assertEquals("com.yy.mobile.ui.home.navto.PreviewActivity",
                navigate("TO_LIVE_PREVIEW_PAGE", new Intent().putExtra("exp", 2)).getComponent().getClassName());
        assertEquals(9, navigate("TO_PERSON_PAGE", new Intent().putExtra("uid", 9L)).getLongExtra("uid", 0));
        assertEquals("com.yy.mobile.host.Login", navigate("TO_LOGIN", new Intent()).getAction());
        assertEquals("me", navigate("TO_LOGIN_FROM", new Intent().putExtra("from", "me")).getStringExtra("from"));
        assertEquals(3, navigate("TO_SUB_NAV", new Intent().putExtra("sub_nav_tab_id", 3)).getIntExtra("sub_nav_tab_id", 0));
        // TO_CHANNEL reads the "from" extra and hands it on as "src".
        assertEquals("near", navigate("TO_CHANNEL", new Intent().putExtra("sid", 1L).putExtra("from", "near")).getStringExtra("src"));
        assertEquals("com.yy.mobile.host.LivingMore", navigate("TO_LIVING_MORE_PAGE", new Intent()).getAction());
        assertTrue(navigate("TO_JS_SUPPORTED_WEB_VIEW_FULLSCREEN", new Intent().putExtra("url", "u")).getBooleanExtra("fullScreen", false));
        assertEquals("u", navigate("TO_JS_SUPPORTED_WEB_VIEW", new Intent().putExtra("url", "u")).getStringExtra("url"));
        assertEquals(EnvSettingActivity.class.getName(),
                navigate("ANY", new Intent().putExtra("TO_URL", "/PersonalCenter/Setting")).getComponent().getClassName());
        assertEquals("/Unknown/Page", navigate("ANY", new Intent().putExtra("TO_URL", "/Unknown/Page")).getStringExtra("path"));
    }

    /**
     * These keys are checked only through EntServer request types and a posted event; the intents
     * that navigate returns are ignored.
     */
    @Test
    public void navigationKeysThatAskTheCores() {
        LoginUtil.signIn(5);
        navigate("REQUEST_SUBSCRIBE", new Intent().putExtra("subscribeUid", 6L));
        navigate("LIVE_CORE_SEND_LIVE_UIDS", new Intent().putExtra("uids", new ArrayList<>(Arrays.asList(1L)))
                .putExtra("biz", "idx").putExtra("type", "1"));
        navigate("NAV_TO_LINK", new Intent().putExtra("EXTRA_AD_ID", "ad"));
        navigate("LIVING_PAGER_FRAGMENT_RESUME", new Intent());
        assertTrue(requests().containsAll(Arrays.asList("ISubscribeCore.subscribe", "8100/1",
                "IAdPosMonitorCore.reportTo3rd", "ISubscribeCore.queryBookAnchorLivingNumReq")));
        navigate("SHOW_CHOOSE_LOCATION", new Intent());
        assertTrue(posted(ChangeFragmentInMultiLineDirectionEventArgs.class) != null);
    }

    /**
     * Each dispatcher action is sent after setUp's first-load entry and is checked by its own
     * visible result.
     */
    @Test
    public void dispatcherActionsReachTheirResults() {
        entry(new Intent("CENTER_TAB_CLICK_LISTENER"));
        assertEquals("live_entrance", shadowOf(host).getNextStartedActivity().getStringExtra("startSampleTime"));

        entry(new Intent("CLICK_NOTIFICATION_RECT"));
        assertEquals(1, LiveNoticeFragment.FRAGMENT_STATE);
        assertTrue(host.findViewById(R.id.live_notice_login).isShown());

        // With MAIN_PAGE_FIRST_IS_END true, the first-load action must send a last statistic
        // starting with "main_load_cost".
        entry(new Intent("MAIN_PAGE_FIRST_LOAD_TIMECOST").putExtra("MAIN_PAGE_FIRST_IS_END", true));
        List<String> sent = ((HiidoStatisticCoreImpl) CoreManager.getCore(IHiidoStatisticCore.class)).sent;
        assertTrue(sent.get(sent.size() - 1).startsWith("main_load_cost"));
    }

    /**
     * For example, item(4, false) gives calendarTitle "show 4", the key CalenderUtils.EVENTS is
     * checked for.
     */
    private static HomeItemInfo item(int eventId, boolean isFollow) {
        HomeItemInfo item = new HomeItemInfo();
        item.eventId = eventId;
        item.isFollow = isFollow;
        item.calendarStatus = 1;
        item.calendarTitle = "show " + eventId;
        return item;
    }

    /**
     * In the test below, result 0 lets a booking succeed and result 1 makes it answer code -1.
     */
    private static ILiveCoreProtocol.UpdatePredictionStateRsp update(int result) {
        ILiveCoreProtocol.UpdatePredictionStateRsp rsp = new ILiveCoreProtocol.UpdatePredictionStateRsp();
        rsp.result = new Uint32(result);
        return rsp;
    }

    /**
     * Dispatches a BookCheckAction for this one item, then idles the looper so its response,
     * dialog or event exists before asserting.
     */
    private void book(HomeItemInfo item) {
        YYStore.INSTANCE.dispatch(new BookCheckAction(item, "page", 1, Collections.singletonList(item.eventId), Collections.singletonList(item)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes one item through booking, declined cancel, confirmed cancel and failed booking, then
     * queries its reservation before and after the host is destroyed.
     */
    @Test
    public void bookingProcessorsBookCancelAndFail() {
        // The start event is posted before any booking; at the end the destroy event must make
        // PIsReservationReqAction fail.
        RxBus.getDefault().post(new HostLifeCircleEvent("ACTIVITY_ONSTART"));
        shadowOf(Looper.getMainLooper()).idle();

        // With result 0, booking an unfollowed item must report isFollow, mark the item followed
        // and add the "show 4" calendar event.
        EntServer.reply("ILiveCore.updatePredictionStateRx", update(0));
        HomeItemInfo item = item(4, false);
        book(item);
        assertTrue(posted(BookRspEventArgs.class).getRsp().isFollow);
        assertTrue(item.isFollow && CalenderUtils.EVENTS.containsKey("show 4"));

        // Cancelling the confirmation keeps the booking and its calendar reminder.
        book(item);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A declined confirmation is reported as code -2.
        assertEquals(-2, posted(BookRspEventArgs.class).getRsp().code);
        assertTrue(item.isFollow && CalenderUtils.EVENTS.containsKey("show 4"));

        book(item);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A confirmed cancel answers code 0, unfollows the item and removes "show 4" from the
        // calendar.
        assertEquals(0, posted(BookRspEventArgs.class).getRsp().code);
        assertFalse(item.isFollow || CalenderUtils.EVENTS.containsKey("show 4"));

        // The item is unfollowed again, so this is a booking attempt; with result 1 it must answer
        // code -1.
        EntServer.reply("ILiveCore.updatePredictionStateRx", update(1));
        book(item);
        assertEquals(-1, posted(BookRspEventArgs.class).getRsp().code);

        // Event 4 is mapped to 1 in the reply, and the query must read that back as Boolean.TRUE
        // for id 4.
        ILiveCoreProtocol.PredictionStateRsp states = new ILiveCoreProtocol.PredictionStateRsp();
        states.statusMap.put(new Uint32(4), new Uint32(1));
        EntServer.reply("ILiveCore.requestPredictionStateRx", states);
        assertEquals(Boolean.TRUE, YYStore.dispatchWithError(new PIsReservationReqAction(Arrays.asList(4)))
                .blockingGet().blockingFirst().get(4));

        // After the destroy event the same query must fail with IllegalStateException instead of
        // answering.
        RxBus.getDefault().post(new HostLifeCircleEvent("ACTIVITY_ONDESTROY"));
        shadowOf(Looper.getMainLooper()).idle();
        YYStore.dispatchWithError(new PIsReservationReqAction(Arrays.asList(4))).test().assertError(IllegalStateException.class);
    }

    @Test
    public void boundEventsUpdateTheHomePage() {
        LoginUtil.signIn(5);
        // Signing in must by itself send the new-message-count query.
        assertTrue(requests().contains("ISharpGirlCore.queryNewMessageCount"));

        // Three cover-check results are posted for uid 5's preferences; the stored cover url must
        // still be "good.png", the first one posted.
        AccountPref pref = AccountPref.instance(5);
        RxBus.getDefault().post(new IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs(1, "good.png"));
        RxBus.getDefault().post(new IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs(1, "new.png"));
        RxBus.getDefault().post(new IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs(0, "new.png"));
        assertEquals("good.png", pref.getString("MOBILELIVE_PREVIEW_COVERIMG_URL"));

        // A red-point change of 2 must add exactly one child to the activity's content frame.
        int shown = ((android.view.ViewGroup) host.findViewById(android.R.id.content)).getChildCount();
        RxBus.getDefault().post(new ICouponRedPointClient_onCouponRedPointChange_EventArgs(2));
        assertEquals(shown + 1, ((android.view.ViewGroup) host.findViewById(android.R.id.content)).getChildCount());

        RxBus.getDefault().post(new IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs("no free data"));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());

        // An event with extend type "1" and anchorid "77" must send, as its last request, a body
        // whose first element is the long 77.
        HashMap<String, String> extend = new HashMap<>();
        extend.put("type", "1");
        extend.put("anchorid", "77");
        RxBus.getDefault().post(new ITrueLoveClient_onAllTloveAnchor_EventArgs(new Uint32(0), 5, new HashMap<>(), extend));
        assertEquals(77L, ((Object[]) EntServer.requests().get(EntServer.requests().size() - 1).body)[0]);
    }
}
