/*
 * Robolectric tests for the follow tab's container page. Each test adds a FollowFragment to the
 * base class's host activity and reads its views. The tests check the two tab labels, the red dot
 * beside the second tab, switching to the moments page and the follow-management link. They also
 * check that the push-permission banner stays closed once it has been closed. The dot shows when
 * the unread-moments query is primed to answer true. Statistics are checked by looking for
 * expected entries in the list that the base class clears before each test.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.ent.EntServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowFragmentTest extends FollowPagesTestBase {
    /**
     * Commits a fresh FollowFragment and returns its root view; each call adds another fragment to
     * the same content container.
     */
    private View show() {
        return show(new FollowFragment()).getView();
    }

    @Test
    public void tabsPagesAndTheMomentsRedDot() {
        EntServer.reply("IMomentCore.queryUnread", true);
        View view = show();
        ViewPager pager = view.findViewById(R.id.view_pager);
        PagerSlidingTabStrip strip = view.findViewById(R.id.tab_strip);
        assertEquals("直播", ((TextView) strip.getPositionView(0)).getText().toString());
        assertEquals("动态", ((TextView) strip.getPositionView(1)).getText().toString());
        // The dot is the second child of the view that holds the tab's label, so it is reached
        // through the label's parent.
        ViewGroup badged = (ViewGroup) strip.getPositionView(1).getParent();
        assertEquals(View.VISIBLE, badged.getChildAt(1).getVisibility());

        // idle runs the work that the click posts to the main looper, so the pager position is
        // read only after the switch happens.
        strip.getPositionView(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof FollowMomentFragment);
        assertTrue(stats.contains("55018 0021"));
    }

    @Test
    public void afterTheActivityIsRecreatedThePagesShowAndTheMomentsRedDotStillFollowsItsPage() {
        EntServer.reply("IMomentCore.queryUnread", true);
        show();
        // recreate rebuilds the host activity, so views from before are stale and the fragment
        // must be looked up again in the new activity's content container.
        controller.recreate();
        idle();
        View view = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        ViewPager pager = view.findViewById(R.id.view_pager);
        PagerSlidingTabStrip strip = view.findViewById(R.id.tab_strip);
        ViewGroup badged = (ViewGroup) strip.getPositionView(1).getParent();
        assertEquals(View.VISIBLE, badged.getChildAt(1).getVisibility());

        strip.getPositionView(1).performClick();
        idle();
        Fragment moments = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(moments instanceof FollowMomentFragment);
        // The restored moments page must be attached to this pager, and opening it must clear the
        // dot that was still shown after recreation.
        assertEquals(pager, moments.getView().getParent());
        assertEquals(View.GONE, badged.getChildAt(1).getVisibility());
    }

    @Test
    public void followManagementGoesToLoginWhenLoggedOutAndToTheCareListWhenLoggedIn() {
        View view = show();
        // With no sign-in the click starts the login page; after signIn(7) the same view routes to
        // the care list instead.
        view.findViewById(R.id.txt_attention_manager).performClick();
        assertTrue(loginOpened());

        LoginUtil.signIn(7);
        view.findViewById(R.id.txt_attention_manager).performClick();
        assertTrue(routed("/PersonalCenter/UserCare"));
    }

    @Test
    public void notificationBannerShowsUntilClosedForSevenDays() {
        // Notifications are switched off for the app so that the page shows its banner asking to
        // turn them on.
        org.robolectric.Shadows.shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        View banner = show().findViewById(R.id.ll_permission_open);
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.findViewById(R.id.img_push_open_cancel).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // Closing the banner stores a time under tips_limit_time; a second FollowFragment shown
        // afterwards reads that and keeps its banner hidden.
        assertTrue(CommonPref.instance().getLong("tips_limit_time") > 0);
        assertEquals(View.GONE, show().findViewById(R.id.ll_permission_open).getVisibility());
    }
}
