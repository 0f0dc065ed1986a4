/*
 * Tests NearByLiveFragment on top of NearbyTestBase, whose helpers queue replies to
 * INearCore.requestNearByLive, count requests, idle, and collect rows and their texts. The
 * fragment shows a radar first and sends its first request only after idle(2100), then builds one
 * list row per queued module row; clicks on lives start the live room or the camera preview.
 * Further tests cover refresh and load-more paging, the no-data page with its retry, and the
 * location tips row.
 */
package com.yy.mobile.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ILocationClient_onReceiveLocation_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.home.module.TopBanner;
import com.yy.mobile.ui.social.nearby.NearByLiveFragment;
import com.yymobile.core.foundation.LocationCache;
import com.yymobile.core.live.livedata.BannerItemInfo;
import com.yymobile.core.social.data.BannerInfo;
import com.yymobile.core.social.data.ColumnInfo;
import com.yymobile.core.social.data.PlayEntry;
import com.yymobile.core.social.data.RecommendAnchorsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearByLiveFragmentTest extends NearbyTestBase {

    private View view(NearByLiveFragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private RecyclerView list(NearByLiveFragment fragment) {
        return (RecyclerView) view(fragment, R.id.near_by_list_view);
    }

    @Test
    public void radarThenModuleRowsThenRefreshAndLoadMore() {
        // With location permission granted, no tips row is put in front, so the eight queued
        // module rows map one to one onto the eight list rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BannerInfo banner = new BannerInfo();
        BannerItemInfo bannerItem = new BannerItemInfo();
        bannerItem.id = 7;
        banner.data = Collections.singletonList(bannerItem);
        PlayEntry play = new PlayEntry();
        PlayEntry.Data game = new PlayEntry.Data();
        game.name = "Game";
        game.users = 12345;
        play.data = Collections.singletonList(game);
        play.name = "Play";
        ColumnInfo column = new ColumnInfo();
        RecommendAnchorsInfo anchors = new RecommendAnchorsInfo();
        anchors.recommendList = Arrays.asList(live(50, "Anchor"));
        // With false here, further pages keep loading; after the later reply with true, scrolling
        // asks for no more.
        replyNearByLive(false, row(1006, banner), row(250, play), row(1004, column), row(2000, three(1)),
                row(240, anchors), row(2000, three(10)), row(2000, three(20)), row(2000, three(30)));

        // Right after show, the radar covers a hidden list and no request has gone out; the first
        // one is sent only after idle(2100), when the list appears.
        NearByLiveFragment fragment = show(new NearByLiveFragment());
        assertEquals(View.VISIBLE, view(fragment, R.id.radar_layout).getVisibility());
        assertEquals(View.GONE, list(fragment).getVisibility());
        assertEquals(0, requests("INearCore.requestNearByLive"));

        idle(2100);
        assertEquals(1, requests("INearCore.requestNearByLive"));
        assertEquals(View.GONE, view(fragment, R.id.radar_layout).getVisibility());
        RecyclerView list = list(fragment);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(rows(list).get(0) instanceof TopBanner);
        // The play row shows 12345 users as 1.2 ten-thousands, with one decimal; row 3 holds the
        // three lives of three(1).
        assertTrue(texts(rows(list).get(1)).containsAll(Arrays.asList("Play", "Game", "1.2万人在玩")));
        assertTrue(texts(rows(list).get(3)).containsAll(Arrays.asList("L1 live", "M1 live", "R1 live")));
        assertTrue(stats.contains("50018 0001"));

        // The middle cell of that row carries sid 2, and joining passes near_by_live as the
        // source.
        rows(list).get(3).findViewById(R.id.rl_near_by_live_middle).performClick();
        Intent joined = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yy.mobile.host.LiveRoom", joined.getAction());
        assertEquals(2L, joined.getLongExtra("sid", 0));
        assertEquals("near_by_live", joined.getStringExtra("src"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) view(fragment, R.id.near_by_refresh)).autoRefresh();
        idle(1100);
        // The refresh sends a second request and the list stays at eight rows, so a refresh
        // replaces the rows rather than appending to them.
        assertEquals(2, requests("INearCore.requestNearByLive"));
        assertEquals(8, list.getAdapter().getItemCount());

        // Scrolling far down loads more: the third request asks for page 2, and the same eight
        // rows are appended, making sixteen.
        list.scrollBy(0, 100000);
        idle(1100);
        assertEquals(3, requests("INearCore.requestNearByLive"));
        assertEquals(2, pageAsked(2));
        assertEquals(16, list.getAdapter().getItemCount());
        assertTrue(stats.contains("50018 0003"));

        // After this last-page reply, one more scroll sends the fourth request and a further
        // scroll sends none, yet refreshData still asks again.
        replyNearByLive(true, row(2000, three(40)));
        list.scrollBy(0, 100000);
        idle(1100);
        list.scrollBy(0, 100000);
        idle(100);
        assertEquals(4, requests("INearCore.requestNearByLive"));
        fragment.refreshData();
        idle(100);
        assertEquals(5, requests("INearCore.requestNearByLive"));
    }

    @Test
    public void startBroadcastCardOpensTheCameraPreviewOnceAndAnEmptyPlayRowShows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PlayEntry play = new PlayEntry();
        play.data = Collections.emptyList();
        play.name = "Play";
        replyNearByLive(true, row(220, three(1)), row(250, play));
        LoginUtil.signIn(5);
        NearByLiveFragment fragment = show(new NearByLiveFragment());
        idle(2100);
        List<View> rows = rows(list(fragment));
        assertTrue(texts(rows.get(1)).contains("Play"));

        rows.get(0).findViewById(R.id.rl_near_by_live_left).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // Row 0 here comes from row(220, three(1)); its left cell starts the camera preview with
        // these three values, and no second activity start follows.
        assertEquals(Arrays.asList("com.yy.mobile.host.CameraPerview", "live_entrance", "2"),
                Arrays.asList(camera.getAction(), camera.getStringExtra("startSampleTime"), camera.getStringExtra("stopSampleTime")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The page asked for by the request of that number. */
    private static int pageAsked(int request) {
        // seen counts matching requests and is compared with request + 1, so request is
        // zero-based: pageAsked(2) reads the first body element of the third requestNearByLive,
        // and -1 comes back when there are fewer.
        int seen = 0;
        for (com.yymobile.core.ent.EntServer.Message message : com.yymobile.core.ent.EntServer.requests()) {
            if (message.type.equals("INearCore.requestNearByLive") && ++seen == request + 1) {
                return (Integer) ((Object[]) message.body)[0];
            }
        }
        return -1;
    }

    @Test
    public void noDataPageAfterTheTimeoutRetries() {
        // No reply is queued in this test; the status fragment is absent after the first request
        // and appears, with the radar hidden, after a further idle(10000).
        NearByLiveFragment fragment = show(new NearByLiveFragment());
        idle(2100);
        assertEquals(1, requests("INearCore.requestNearByLive"));
        assertNotNullNoData(fragment, false);

        idle(10000);
        assertEquals(View.GONE, view(fragment, R.id.radar_layout).getVisibility());
        View noData = assertNotNullNoData(fragment, true);
        assertTrue(texts(noData).containsAll(Arrays.asList("附近暂时没有直播", "刷新试试")));

        noData.performClick();
        idle(100);
        assertEquals(2, requests("INearCore.requestNearByLive"));
        assertEquals(View.VISIBLE, view(fragment, R.id.radar_layout).getVisibility());

        replyNearByLive(true, row(2000, three(1)));
        fragment.refreshData();
        idle(100);
        assertEquals(View.GONE, view(fragment, R.id.radar_layout).getVisibility());
        assertNotNullNoData(fragment, false);
        // The location tips row (no location permission here), the live row and the footer.
        assertEquals(3, list(fragment).getAdapter().getItemCount());
        assertTrue(texts(rows(list(fragment)).get(2)).contains("没有更多了"));
    }

    /**
     * Asserts that the STATUS_TAG child fragment is present exactly when shown is true, and
     * returns its view, or null when it is absent.
     */
    private View assertNotNullNoData(NearByLiveFragment fragment, boolean shown) {
        android.support.v4.app.Fragment status = fragment.getChildFragmentManager().findFragmentByTag("STATUS_TAG");
        assertEquals(shown, status != null);
        return status == null ? null : status.getView();
    }

    @Test
    public void locationTipsRowWhenLocationIsNotValid() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        replyNearByLive(true, row(2000, three(1)));
        NearByLiveFragment fragment = show(new NearByLiveFragment());
        idle(2100);
        // Without permission, the fragment sends statistic 52301 0001 with key1=0 and puts the
        // tips row first.
        assertTrue(stats.contains("52301 0001 {key1=0}"));

        RecyclerView list = list(fragment);
        assertTrue(texts(rows(list).get(0)).contains("无法获取你的位置，请开启定位权限"));

        // A location event, even with an empty LocationCache, removes the tips row, so row 0
        // becomes the live row.
        RxBus.getDefault().post(new ILocationClient_onReceiveLocation_EventArgs(0, new LocationCache()));
        idle(100);
        assertTrue(texts(rows(list).get(0)).contains("L1 live"));
    }
}
