/*
 * Robolectric tests for the moments page shown on its own, with moments primed as the reply to the
 * moments query. One test covers the login prompt shown while signed out and its replacement by
 * the list after sign-in. Another covers the publish bar, which shows on scrolling up, opens the
 * publisher and hides on scrolling down. The last checks the empty-state text.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.moment.MomentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class FollowMomentFragmentTest extends FollowPagesTestBase {
    /**
     * The fragment gets a badge control that ignores its value, because no parent tab holds a dot
     * in these tests.
     */
    private View showMoments() {
        FollowMomentFragment fragment = new FollowMomentFragment();
        fragment.setBadgeControl(isShow -> { });
        return show(fragment).getView();
    }

    /**
     * Makes count MomentInfo entries with ids moment0, moment1 and so on.
     */
    private static List<MomentInfo> moments(int count) {
        List<MomentInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new MomentInfo("moment" + i));
        }
        return list;
    }

    @Test
    public void loggedOutShowsTheLoginPageUntilTheUserLogsIn() {
        EntServer.reply("IMomentCore.queryMoments", moments(3));
        View view = showMoments();
        // While signed out, the status layout holds a single child, the login prompt.
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.status_layout)).getChildCount());
        view.findViewById(R.id.bt_login).performClick();
        assertTrue(loginOpened());
        assertTrue(stats.containsAll(java.util.Arrays.asList("55027 0019", "55027 0020")));

        // The sign-in takes effect after idling: the prompt is gone and the list shows 5 items for
        // the 3 primed moments, with the publish item first.
        LoginUtil.signIn(3);
        idle();
        assertNull(view.findViewById(R.id.bt_login));
        RecyclerView list = view.findViewById(R.id.recycler_view);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals(5, items.size());
        assertTrue(items.get(0) instanceof FollowMomentPublishMomentItem);
    }

    @Test
    public void thePublishBarShowsOnScrollingBackUpAndOpensThePublisher() {
        LoginUtil.signIn(3);
        EntServer.reply("IMomentCore.queryMoments", moments(40));
        View view = showMoments();
        RecyclerView list = view.findViewById(R.id.recycler_view);
        View bar = view.findViewById(R.id.layout_publish_moment);
        // Scrolls far down, then 50 back up; the upward move must show the bar, and the later 50
        // down hides it again.
        list.scrollBy(0, 3000);
        list.scrollBy(0, -50);
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.performClick();
        assertTrue(routed("/Moment/Publish"));
        assertTrue(stats.contains("55018 0031"));
        list.scrollBy(0, 50);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void noMomentsShowsTheEmptyState() {
        LoginUtil.signIn(3);
        EntServer.reply("IMomentCore.queryMoments", Collections.<MomentInfo>emptyList());
        ViewGroup status = showMoments().findViewById(R.id.status_layout);
        assertEquals("当前动态内容为空，快邀请\n你的主播分享动态吧~", ((TextView) status.getChildAt(0)).getText().toString());
    }
}
