/*
 * Shows NearbyFragment with the live notice tip and red-dot flags cleared, then checks its tabs
 * and pager, the more menu that filters by gender or clears location traces, the notice request
 * sent when the fragment is shown again after the configured interval, and the live notice bell
 * with its dot and tip. menuItem opens the more menu, clicks an entry of the latest alert dialog
 * by index and idles.
 */
package com.yy.mobile.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ILiveClient_updateLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_notifyShowNearByPeople_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onReFreshNearByPeople_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.social.nearby.NearByLiveFragment;
import com.yy.mobile.ui.social.nearby.NearbyFragment;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.livepush.ILivePushCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest extends NearbyTestBase {
    private NearbyFragment nearby;

    @Before
    public void setUp() {
        LiveNoticeController.getInstance().setLiveNoticeTips(0);
        LiveNoticeController.getInstance().setLiveNoticeRedHotstate(0);
        nearby = show(new NearbyFragment());
    }

    private View view(int id) {
        return nearby.getView().findViewById(id);
    }

    private void menuItem(int index) {
        view(R.id.iv_nearby_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle(100);
    }

    @Test
    public void pagesTabsAndDoubleClickRefresh() {
        // Detaching and reattaching rebuilds the fragment's view; afterwards the activity still
        // holds one fragment, and the only page's view sits inside the pager.
        activity.getSupportFragmentManager().beginTransaction().detach(nearby).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(nearby).commitNow();
        idle(100);
        SelectedViewPager pager = (SelectedViewPager) view(R.id.pager_nearby);
        assertEquals(Arrays.asList("附近直播"), texts(view(R.id.tabs_nearby)));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        NearByLiveFragment page = (NearByLiveFragment) nearby.getChildFragmentManager().getFragments().get(0);
        assertEquals(pager, page.getView().getParent());

        // This event adds the people tab; on that page the more button shows and the location row
        // hides, while on the live page the more button is invisible.
        PluginBus.INSTANCE.get().post(new ISocialCoreClient_notifyShowNearByPeople_EventArgs());
        idle(100);
        assertEquals(Arrays.asList("直播", "人"), texts(view(R.id.tabs_nearby)));
        pager.setCurrentItem(1);
        idle(100);
        assertEquals(View.VISIBLE, view(R.id.iv_nearby_more).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_near_by_live_location).getVisibility());

        pager.setCurrentItem(0);
        idle(100);
        assertEquals(View.INVISIBLE, view(R.id.iv_nearby_more).getVisibility());
        int asked = requests("INearCore.requestNearByLive");
        // A double click on the tab refreshes the live page with one more request.
        nearby.onTabDoubleClick();
        idle(100);
        assertEquals(asked + 1, requests("INearCore.requestNearByLive"));
    }

    @Test
    public void filterMenuPostsTheGenderAndClearsTraces() {
        List<Object> refreshes = new ArrayList<>();
        // register returns a stream that the test subscribes to, collecting each refresh event;
        // the one menu item 1 posts must carry gender 1.
        PluginBus.INSTANCE.get().register(ISocialCoreClient_onReFreshNearByPeople_EventArgs.class, true, true)
                .subscribe(refreshes::add);
        menuItem(1);
        assertEquals(1, ((ISocialCoreClient_onReFreshNearByPeople_EventArgs) refreshes.get(0)).getGender());

        // Logged out, item 3 sends no delLbs request and records statistic 52302 0004.
        menuItem(3);
        assertEquals(0, requests("INearCore.delLbs"));
        assertTrue(stats.contains("52302 0004"));

        // Logged in, with a reply queued, item 3 first shows a confirmation and sends delLbs once
        // its positive button is pressed.
        LoginUtil.signIn(5);
        EntServer.reply("INearCore.delLbs", 0);
        ((SelectedViewPager) view(R.id.pager_nearby)).setCurrentItem(0);
        menuItem(3);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(1, requests("INearCore.delLbs"));

        // Used again, item 3 sends delLbs at once and the latest dialog is not showing, so
        // confirmation is asked for a single time.
        menuItem(3);
        assertEquals(2, requests("INearCore.delLbs"));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void shownAgainAfterTheIntervalAsksForTheNoticesAtOnce() {
        LoginUtil.signIn(5);
        // CONFIG_TIME_INTERVAL and the core's time outlive this test, so the finally block puts
        // both back to -1.
        LiveNoticeController.CONFIG_TIME_INTERVAL = 60 * 1000;
        try {
            nearby.onHiddenChanged(true);
            // Hidden a minute and a second ago.
            CoreManager.getCore(ILivePushCore.class).setTime(System.currentTimeMillis() - 61 * 1000);
            int asked = requests("ILivePushCore.onLivePushList");
            // That exceeds the 60-second interval, so showing the fragment again sends one more
            // onLivePushList request.
            nearby.onHiddenChanged(false);
            idle(100);
            assertEquals(asked + 1, requests("ILivePushCore.onLivePushList"));
        } finally {
            LiveNoticeController.CONFIG_TIME_INTERVAL = -1;
            CoreManager.getCore(ILivePushCore.class).setTime(-1);
        }
    }

    @Test
    public void liveNoticeBellShowsTheDotAndTipUntilOpened() {
        // The dot starts invisible; an update event shows it with the tip text, and clicking the
        // bell hides both again.
        View dot = view(R.id.live_notice_red_hot);
        assertEquals(View.INVISIBLE, dot.getVisibility());

        RxBus.getDefault().post(new ILiveClient_updateLiveNoticeView_EventArgs(new SpannableStringBuilder("Anna is live")));
        idle(100);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertTrue(texts(nearby.getView()).contains("Anna is live"));

        view(R.id.img_live_notice).performClick();
        idle(100);
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertFalse(texts(nearby.getView()).contains("Anna is live"));
    }
}
