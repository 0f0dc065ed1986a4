/*
 * Robolectric tests for the follow list page, which fetches its data with one request type and
 * renders live, not-live and recommended sections. A helper packs a binary reply in the field
 * order the page reads and primes it on the stub server. Each test shows the page, then checks
 * section titles, item counts, request counts and statistics. Priming again changes what the
 * following requests receive, so a test can switch to a failure or an empty list before it
 * refreshes or scrolls again.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.EntServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class FollowLiveFragmentTest extends FollowPagesTestBase {
    private static final Uint32 MAX = new Uint32(3110);

    /**
     * Builds count anchor rows with uids from, from+1 and so on; for example, anchors(100, 1)
     * gives one row with uid "100" and nick "nick100".
     */
    private static List<Map<String, String>> anchors(int from, int count) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(i));
            map.put("nick", "nick" + i);
            list.add(map);
        }
        return list;
    }

    /**
     * Field order: result code, living count, not-living count, 0, 20 and the end flag, then the
     * three anchor lists, then an empty extra map. Living anchors start at uid 1, not-living at
     * 100 and recommended at 200, so the sections never share a uid. The Uint32 pairs name the
     * request and reply types; these requests are counted as "3110/3010".
     */
    private static void reply(int result, boolean isEnd, int livings, int notLivings, int recommends) {
        Pack pack = new Pack().push(result).push(livings).push(notLivings).push(0).push(20).push(isEnd);
        MarshalContainer.marshalColMapStringString(pack, anchors(1, livings));
        MarshalContainer.marshalColMapStringString(pack, anchors(100, notLivings));
        MarshalContainer.marshalColMapStringString(pack, anchors(200, recommends));
        MarshalContainer.marshalMapStringString(pack, Collections.<String, String>emptyMap());
        EntServer.reply(MAX, new Uint32(3010), MAX, new Uint32(3011), pack.toBytes());
    }

    /**
     * Keeps only the section header items, in list order, and returns their titles.
     */
    private List<String> titles(FollowLiveFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (Object item : fragment.getItems()) {
            if (item instanceof FollowLiveTitleItem) {
                titles.add(((FollowLiveTitleItem) item).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void sectionsOfTheFollowListAndTheNotLivingLink() {
        LoginUtil.signIn(9);
        reply(0, true, 2, 1, 1);
        FollowLiveFragment fragment = show(new FollowLiveFragment());
        // The three headers carry the counts from the reply: 2 living, 1 not living and 1
        // recommended.
        assertEquals(java.util.Arrays.asList("正在直播(2)", "暂未开播(1)", "推荐直播(1)"), titles(fragment));
        assertEquals(10, fragment.getItems().size());
        assertTrue(stats.contains("55018 0023"));

        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Clicking the row at adapter position 5 must log a statistic and start the not-living
        // detail activity; the started intent is read from the application.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(stats.contains("55018 0027"));
        assertEquals(FollowLiveNotLivingDetailActivity.class.getName(), org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutOnlyTheRecommendationsShowAndNoFollowsShowsThePlaceholder() {
        reply(0, true, 2, 1, 1);
        FollowLiveFragment fragment = show(new FollowLiveFragment());
        // Signed out, only the recommended header shows, even though the same reply also held
        // followed anchors.
        assertEquals(Collections.singletonList("推荐直播(1)"), titles(fragment));

        LoginUtil.signIn(9);
        // With all counts at zero, the first item becomes the no-follows placeholder and its text
        // view is the list's first child.
        reply(0, true, 0, 0, 0);
        fragment.refreshData();
        idle();
        assertTrue(fragment.getItems().get(0) instanceof FollowLiveNotFollowerItem);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        assertEquals("你还没有关注主播，快去关注吧", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        LoginUtil.signIn(9);
        // The end flag is false, so scrolling to the bottom requests another page; the same primed
        // reply answers it, and the list grows to 62 items.
        reply(0, false, 30, 0, 0);
        FollowLiveFragment fragment = show(new FollowLiveFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(2, requests("3110/3010"));
        assertEquals(62, ((MultiTypeAdapter) list.getAdapter()).getItems().size());

        // A failed load-more lets the next scroll load again.
        reply(1, false, 0, 0, 0);
        // This scroll makes the third request, which gets the failure reply.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(3, requests("3110/3010"));
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(4, requests("3110/3010"));
    }

    @Test
    public void aRefusedReloadStopsTheRefresh() {
        reply(1, true, 0, 0, 0);
        FollowLiveFragment fragment = show(new FollowLiveFragment());
        // show makes the first request and refreshData makes the second; both get result 1, and
        // the refresh layout must not be left spinning.
        fragment.refreshData();
        idle();
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smart_refresh_layout);
        assertEquals(2, requests("3110/3010"));
        assertFalse(refresh.isRefreshing());
    }
}
