/*
 * Shows a NearByLiveFragment with the live notice tip flag cleared, posts near-by popup notices on
 * PluginBus and checks the flPopupNotice container. A notice appears with the anchor's name and
 * title, joins the live room on click and is gone after a wait; while a live notice tip is
 * flagged, the notice is held back until the tip is hidden.
 */
package com.yy.mobile.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.social.nearby.NearByLiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NearByLivePopupNoticeFragmentTest extends NearbyTestBase {
    private NearByLiveFragment list;

    @Before
    public void setUp() {
        // LiveNoticeController is reached through a shared instance, so the tip flag is reset
        // before each test instead of being left over from an earlier one.
        LiveNoticeController.getInstance().setLiveNoticeTips(0);
        list = show(new NearByLiveFragment());
    }

    private ViewGroup popup() {
        return (ViewGroup) list.getView().findViewById(R.id.flPopupNotice);
    }

    @Test
    public void noticeShowsJoinsOnClickAndRemovesItself() {
        PluginBus.INSTANCE.get().post(new ISocialCoreClient_onNearByLivePopupNotice_EventArgs(live(8, "Anna")));
        idle(100);
        assertEquals(1, popup().getChildCount());
        assertTrue(texts(popup()).containsAll(Arrays.asList("Anna", "Anna live")));
        assertTrue(stats.contains("50018 0005"));

        popup().getChildAt(0).performClick();
        Intent joined = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yy.mobile.host.LiveRoom", joined.getAction());
        assertEquals(8L, joined.getLongExtra("sid", 0));
        assertEquals("near_by_live", joined.getStringExtra("src"));
        assertTrue(stats.contains("50018 0006"));

        // The notice removes itself: after idle(5000) the container is empty again.
        idle(5000);
        assertEquals(0, popup().getChildCount());
    }

    @Test
    public void noticeWaitsWhileALiveNoticeTipShows() {
        LiveNoticeController.getInstance().setLiveNoticeTips(1);
        PluginBus.INSTANCE.get().post(new ISocialCoreClient_onNearByLivePopupNotice_EventArgs(live(8, "Anna")));
        idle(100);
        assertEquals(0, popup().getChildCount());

        LiveNoticeController.getInstance().setLiveNoticeTips(0);
        RxBus.getDefault().post(new ILiveClient_hideLiveNoticeViewTips_EventArgs());
        // The held notice appears some time after the hide event: it is still absent after
        // idle(2900) and present once a further 200 has passed.
        idle(2900);
        assertEquals(0, popup().getChildCount());
        idle(200);
        assertEquals(1, popup().getChildCount());
    }
}
