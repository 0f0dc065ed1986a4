/*
 * Robolectric tests for the rows-based follow page. Its first page and later pages come from two
 * home-page live-core calls, primed on the stub server with LineData rows. The tests check the row
 * count after the first load, the page id passed in the request and rows appended on scroll. They
 * also check that a sign-in reloads the page and replaces its rows, and that an empty first page
 * shows the empty view.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestHomePage_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestMorePage_EventArgs;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.livedata.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FollowLiveFragmentV2Test extends FollowPagesTestBase {
    private static final String PAGE = "subscribeidxidx";

    /**
     * Makes count rows named name0, name1 and so on; for example, rows("b", 5) gives b0 to b4.
     */
    private static List<LineData> rows(String name, int count) {
        List<LineData> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(new LineData(name + i));
        }
        return rows;
    }

    @Test
    public void rowsOfTheFollowPageThenMoreOnScrollAndAReloadOnLogin() {
        EntServer.reply("IHomepageLiveCore.requestHomePage", new ILiveCoreClient_onRequestHomePage_EventArgs(rows("a", 30), PAGE, 1));
        EntServer.reply("IHomepageLiveCore.requestMorePage", new ILiveCoreClient_onRequestMorePage_EventArgs(rows("b", 5), 1, PAGE));
        ViewGroup root = (ViewGroup) show(new FollowLiveFragmentV2()).getView();
        // The list is the root's first child; the empty view is its second child, as the
        // empty-state test reads it.
        RecyclerView list = (RecyclerView) root.getChildAt(0);
        assertEquals(30, list.getAdapter().getItemCount());
        // The first recorded request's body is an argument array whose third element must be the
        // page id.
        assertEquals(PAGE, ((Object[]) EntServer.requests().get(0).body)[2]);

        list.scrollBy(0, 100000);
        idle();
        // 30 first-page rows plus the 5 more-page rows.
        assertEquals(35, list.getAdapter().getItemCount());

        LoginUtil.signIn(5);
        idle();
        // Signing in sends a second home-page request, and the count drops back to 30, so the
        // reload replaces the rows instead of appending to them.
        assertEquals(2, requests("IHomepageLiveCore.requestHomePage"));
        assertEquals(30, list.getAdapter().getItemCount());
        assertTrue(stats.get(stats.size() - 1).startsWith("55027 0013"));
    }

    @Test
    public void anEmptyPageShowsTheEmptyState() {
        EntServer.reply("IHomepageLiveCore.requestHomePage",
                new ILiveCoreClient_onRequestHomePage_EventArgs(Collections.<LineData>emptyList(), PAGE, 0));
        ViewGroup root = (ViewGroup) show(new FollowLiveFragmentV2()).getView();
        assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
    }
}
