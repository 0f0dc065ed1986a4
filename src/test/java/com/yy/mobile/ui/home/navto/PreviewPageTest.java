/*
 * Drives the preview (booking) list opened through a routing URI. EntServer replies are primed
 * before each action, and the test checks the UI, the toasts, the statistics and the request
 * arguments that EntServer recorded. The cases are booking state and booking, failed booking,
 * booking while logged out, load-more retries, and the category popup. setUp resets EntServer, and
 * tearDown signs out, so a login from one test does not leak into the next.
 */
package com.yy.mobile.ui.home.navto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onPreviewInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramReq_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramResult_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.rest.base.UriRouter;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.LiveCore.ILiveCoreProtocol;
import com.yymobile.core.live.livedata.SpeItemInfo;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreviewPageTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        EntServer.reset();
        host = HostExample.startPlugin();
    }

    @After
    public void tearDown() {
        LoginUtil.signOut();
    }

    /**
     * Routes from the host, builds the started PreviewActivity from that intent, then idles the
     * main looper so the primed first-page reply is already shown.
     */
    private PreviewActivity open(String uri) {
        UriRouter.navTo(host, Uri.parse(uri));
        PreviewActivity page = Robolectric.buildActivity(PreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Each preview's uid is derived from its event id. For example, event 11 gets uid 111.
     */
    private static SpeItemInfo preview(int eventId, String title) {
        SpeItemInfo item = new SpeItemInfo();
        item.eventId = eventId;
        item.title = title;
        item.uid = 100 + eventId;
        return item;
    }

    private static ILiveCoreClient_onPreviewInfo_EventArgs page(SpeItemInfo... items) {
        // The items are copied into a new ArrayList because Arrays.asList is fixed-size, and the
        // page code gets a growable list.
        return new ILiveCoreClient_onPreviewInfo_EventArgs(0, new ArrayList<>(Arrays.asList(items)), 1, 1);
    }

    /**
     * ListView keeps child views only for visible rows, so the adapter position is shifted by the
     * first visible position. The result is null if that row is not laid out.
     */
    private static View row(PreviewActivity page, int position) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.living_pre_list_view)).getRefreshableView();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the body of the most recent request of that type, or null if none was sent. The
     * logged-out test relies on that null.
     */
    private Object[] lastRequest(String type) {
        Object[] args = null;
        for (EntServer.Message request : EntServer.requests()) {
            if (request.type.equals(type)) {
                args = (Object[]) request.body;
            }
        }
        return args;
    }

    @Test
    public void previewListShowsTheBookingStatesAndBooks() {
        // Signs in as user 7 so that pressing book sends a request instead of opening login.
        LoginUtil.signIn(7);
        EntServer.reply("ILiveCore.requestPreviewPage", page(preview(11, "Tonight"), preview(12, "Tomorrow")));
        Map<Integer, Boolean> states = new HashMap<>();
        // Only event 12 is marked booked, so row 1 should show the booked label and row 0 the
        // unbooked one.
        states.put(12, true);
        EntServer.reply("ILiveCore.requestPredictionState", new ILiveCoreClient_onReservationProgramReq_EventArgs(states));
        PreviewActivity page = open("yymobile://YY5LiveIndex/previewList?itemId=0");

        // The state request is asked once for all loaded event ids, in list order.
        assertEquals(Arrays.asList(11, 12), lastRequest("ILiveCore.requestPredictionState")[0]);
        assertEquals("Tonight", text(row(page, 0), R.id.pre_title_d));
        assertEquals("预约", text(row(page, 0), R.id.pre_follow_btn_d));
        assertEquals("已预约", text(row(page, 1), R.id.pre_follow_btn_d));

        // Primed before the click, so the update request made by the click gets a success answer
        // for event 11.
        EntServer.reply("ILiveCore.updatePredictionState", new ILiveCoreClient_onReservationProgramResult_EventArgs(
                true, 11, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER));
        row(page, 0).findViewById(R.id.pre_follow_btn_d).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(11, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER),
                Arrays.asList(lastRequest("ILiveCore.updatePredictionState")));
        assertEquals("已预约", text(row(page, 0), R.id.pre_follow_btn_d));
        // A successful booking raises the shown count of bookings for that row from 0 to 1.
        assertTrue(text(row(page, 0), R.id.pre_info_d).endsWith("1人预订"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedBookingLeavesTheLiveUnbooked() {
        LoginUtil.signIn(7);
        EntServer.reply("ILiveCore.requestPreviewPage", page(preview(11, "Tonight")));
        // A failure answer for event 11 is primed, so the click's request is rejected.
        EntServer.reply("ILiveCore.updatePredictionState", new ILiveCoreClient_onReservationProgramResult_EventArgs(
                false, 11, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER));
        PreviewActivity page = open("yymobile://YY5LiveIndex/previewList");

        row(page, 0).findViewById(R.id.pre_follow_btn_d).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("预约", text(row(page, 0), R.id.pre_follow_btn_d));
        // After the failure, the row keeps its unbooked text and zero count, shows no toast, and
        // its button is enabled again for another try.
        assertTrue(text(row(page, 0), R.id.pre_info_d).endsWith("0人预订"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(row(page, 0).findViewById(R.id.pre_follow_btn_d).isEnabled());
    }

    @Test
    public void bookingLoggedOutOpensLogin() {
        EntServer.reply("ILiveCore.requestPreviewPage", page(preview(11, "Tonight")));
        PreviewActivity page = open("yymobile://YY5LiveIndex/previewList");

        // No idle is needed: with nobody signed in, the click starts the login activity at once
        // and sends no update request.
        row(page, 0).findViewById(R.id.pre_follow_btn_d).performClick();

        assertEquals("com.yy.mobile.host.Login", shadowOf(page).getNextStartedActivity().getAction());
        assertNull(lastRequest("ILiveCore.updatePredictionState"));
    }

    @Test
    public void aLoadMoreThatFailsOrTimesOutIsAskedForAgain() {
        SpeItemInfo[] firstPage = new SpeItemInfo[8];
        for (int i = 0; i < firstPage.length; i++) {
            firstPage[i] = preview(i, "Live " + i);
        }
        // The first page holds 8 rows, so the last row is row 7. The reply's trailing 0 lets the
        // list ask for more.
        EntServer.reply("ILiveCore.requestPreviewPage", new ILiveCoreClient_onPreviewInfo_EventArgs(0, new ArrayList<>(Arrays.asList(firstPage)), 1, 0));
        PreviewActivity page = open("yymobile://YY5LiveIndex/previewList");
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.living_pre_list_view)).getRefreshableView();

        // A failing reply for page 2: status -1 and no rows.
        EntServer.reply("ILiveCore.requestPreviewPage", new ILiveCoreClient_onPreviewInfo_EventArgs(-1, null, 2, 0));
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A null reply and the 10-second idle below stand for the timeout case of the test name.
        // Each jump back to row 0 and then to the last row reaches the end again, which asks for
        // page 2 once more.
        EntServer.reply("ILiveCore.requestPreviewPage", null);
        list.setSelection(0);
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        list.setSelection(0);
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();

        java.util.List<Object> pages = new ArrayList<>();
        for (EntServer.Message request : EntServer.requests()) {
            if (request.type.equals("ILiveCore.requestPreviewPage")) {
                pages.add(((Object[]) request.body)[0]);
            }
        }
        // Page 1 at open, then page 2 after the failure, after the timeout and once more. The page
        // number does not advance while page 2 has not loaded.
        assertEquals(Arrays.<Object>asList(1, 2, 2, 2), pages);
    }

    @Test
    public void categoryPopupShowsTheCategoriesOfTheChosenOne() {
        // The category list has three entries, so the popup fills three of its slots.
        EntServer.reply("ILiveCore.getPreviewBizs", new ArrayList<>(Arrays.asList("All", "game", "music")));
        EntServer.reply("ILiveCore.requestPreviewPage", page(preview(11, "Tonight")));
        PreviewActivity page = open("yymobile://YY5LiveIndex/previewList?itemId=3");
        ViewGroup bar = (ViewGroup) page.findViewById(R.id.living_other_page_bar);

        // The last child of the bar is the control that opens the category popup.
        bar.getChildAt(bar.getChildCount() - 1).performClick();

        View popup = page.findViewById(R.id.living_other_page_nav_content);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("全部类型", ((TextView) page.findViewById(R.id.living_preview_nav_1)).getText().toString());
        assertEquals("music", ((TextView) page.findViewById(R.id.living_preview_nav_3)).getText().toString());
        // The fourth slot is hidden because there are only three categories. The first slot shows
        // "全部类型" while the third shows "music".
        assertEquals(View.INVISIBLE, page.findViewById(R.id.living_preview_nav_4).getVisibility());
        // Opening the popup sends statistic event 50012 0002.
        assertTrue(((HiidoStatisticCoreImpl) CoreFactory.getCore(IHiidoStatisticCore.class)).sent.contains("50012 0002"));

        EntServer.reply("ILiveCore.notifyClientOnPreviewInfoByBiz", page(preview(21, "Game night")));
        // Choosing the second slot ("game") closes the popup, asks for previews of that category
        // and replaces the rows with the primed reply.
        page.findViewById(R.id.living_preview_nav_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, popup.getVisibility());
        assertEquals(Collections.singletonList("game"), Arrays.asList(lastRequest("ILiveCore.notifyClientOnPreviewInfoByBiz")));
        assertEquals("Game night", text(row(page, 0), R.id.pre_title_d));
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // When the popup is reopened, the chosen category's slot is disabled, so it cannot be
        // picked again.
        assertFalse(page.findViewById(R.id.living_preview_nav_2).isEnabled());
    }
}
