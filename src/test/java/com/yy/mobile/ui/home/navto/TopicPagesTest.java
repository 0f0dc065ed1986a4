/*
 * Tests the topic list and the topic detail screen. The list is opened through a routing URI, with
 * EntServer replies primed per page. The tests check paging, retry after a failed or timed-out
 * load, the empty state, and that a row click routes to the topic's url. The detail fragment gets
 * its data from an event posted on PluginBus rather than from EntServer. setUp resets EntServer so
 * pagesAsked() counts only this test's requests.
 */
package com.yy.mobile.ui.home.navto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicDetailInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicListInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.rest.base.UriRouter;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.livedata.SpeItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        EntServer.reset();
        host = HostExample.startPlugin();
    }

    private TopicListActivity openTopicList() {
        UriRouter.navTo(host, Uri.parse("yymobile://YY5LiveIndex/topicList"));
        TopicListActivity page = Robolectric.buildActivity(TopicListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static ArrayList<SpeItemInfo> topics(int from, int count) {
        ArrayList<SpeItemInfo> topics = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            SpeItemInfo topic = new SpeItemInfo();
            topic.name = "Topic " + i;
            topic.url = "yymobile://Web/Features/" + i;
            topics.add(topic);
        }
        return topics;
    }

    /**
     * Collects the texts of visible TextViews depth-first. A view that is not visible skips its
     * whole subtree, so texts under a hidden parent are left out.
     */
    private static List<String> shownTexts(View view, List<String> texts) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /**
     * Returns the first argument of each topic-list request in order, which the tests read as the
     * page number asked for.
     */
    private static List<Object> pagesAsked() {
        List<Object> pages = new ArrayList<>();
        for (EntServer.Message request : EntServer.requests()) {
            if (request.type.equals("ILiveCore.requestTopicListPage")) {
                pages.add(((Object[]) request.body)[0]);
            }
        }
        return pages;
    }

    @Test
    public void topicListPagesAndARowOpensItsUrl() {
        EntServer.reply("ILiveCore.requestTopicListPage", new ILiveCoreClient_onTopicListInfo_EventArgs(0, topics(0, 8), 1, 0));
        TopicListActivity page = openTopicList();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.living_topic_list_view)).getRefreshableView();
        assertEquals(8, list.getCount());
        // Opening the list asks for page 1 once.
        assertEquals(Arrays.<Object>asList(1), pagesAsked());

        // Page 2 carries one topic and a final 1, so after it no further page is requested.
        EntServer.reply("ILiveCore.requestTopicListPage", new ILiveCoreClient_onTopicListInfo_EventArgs(0, topics(8, 1), 2, 1));
        // Row 7 is the last of the 8 loaded topics. Selecting it reaches the end of the list and
        // triggers loading page 2.
        list.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.<Object>asList(1, 2), pagesAsked());
        assertEquals("Topic 8", ((SpeItemInfo) list.getAdapter().getItem(8)).name);
        // The count is 10, one more than the 9 topics now held, while getItem(8) is the topic from
        // page 2.
        assertEquals(10, list.getCount());

        // Scrolls back to the top and idles so that child 0 is the view for topic 0 before it is
        // clicked.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.mob_lvbc_container_l).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("com.yy.mobile.host.Route", opened.getAction());
        assertEquals("/Web/Features/0", opened.getStringExtra("path"));
    }

    @Test
    public void aLoadMoreThatFailsOrTimesOutIsAskedForAgain() {
        EntServer.reply("ILiveCore.requestTopicListPage", new ILiveCoreClient_onTopicListInfo_EventArgs(0, topics(0, 8), 1, 0));
        TopicListActivity page = openTopicList();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.living_topic_list_view)).getRefreshableView();

        // A failing page-2 reply: status -1 and no topics. A null reply plus the 10-second idle
        // below covers the timeout case, and each jump to row 0 and back to row 7 reaches the end
        // again.
        EntServer.reply("ILiveCore.requestTopicListPage", new ILiveCoreClient_onTopicListInfo_EventArgs(-1, null, 2, 0));
        list.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        EntServer.reply("ILiveCore.requestTopicListPage", null);
        list.setSelection(0);
        list.setSelection(7);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        list.setSelection(0);
        list.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();

        // Page 2 is asked three times because neither the failed nor the timed-out load moves the
        // list on to page 3.
        assertEquals(Arrays.<Object>asList(1, 2, 2, 2), pagesAsked());
    }

    @Test
    public void emptyTopicListSaysSo() {
        // An empty first page that is also marked last should put the list into its empty state.
        EntServer.reply("ILiveCore.requestTopicListPage", new ILiveCoreClient_onTopicListInfo_EventArgs(0, new ArrayList<SpeItemInfo>(), 1, 1));
        TopicListActivity page = openTopicList();

        assertTrue(shownTexts(page.findViewById(R.id.status_layout), new ArrayList<String>()).contains("暂无专题，请稍后再来"));
    }

    @Test
    public void topicDetailShowsTheTopicDeliveredOnThePluginBus() {
        TopicDetailFragment detail = TopicDetailFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();

        // Delivers the topics straight to the fragment through PluginBus, then idles so the
        // resulting UI update runs before the texts are read.
        PluginBus.INSTANCE.get().post(new ILiveCoreClient_onTopicDetailInfo_EventArgs(0, topics(3, 2)));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shownTexts(detail.getView(), new ArrayList<String>()).containsAll(Arrays.asList("Topic 3", "Topic 4")));
    }
}
