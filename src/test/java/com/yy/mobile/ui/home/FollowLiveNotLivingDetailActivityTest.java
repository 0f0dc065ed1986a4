/*
 * Robolectric tests for the activity that lists followed anchors who are not live, driven by a
 * packed binary reply primed on the stub server. This class registers the injection factory itself
 * instead of using the shared base. It starts the activity through a controller kept in a field
 * for teardown. The tests check the first load, loading more on scroll, a row opening a person
 * page and a refused reload ending the refresh.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.pluginunionmain$$$DartsFactory$$$proxy;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.EntServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FollowLiveNotLivingDetailActivityTest {
    private static final Uint32 MAX = new Uint32(3110);
    private ActivityController<FollowLiveNotLivingDetailActivity> controller;

    @Before
    public void setUp() {
        EntServer.reset();
        DartsApi.init(new pluginunionmain$$$DartsFactory$$$proxy());
    }

    @After
    public void tearDown() {
        // controller is set only by start(), which each test calls before anything can fail.
        controller.pause().stop().destroy();
    }

    /**
     * Field order: result code, row count, 20, the rows, the end flag as an int, then an empty
     * extra map. Each row is keyed by the entity's UID and NICK keys, with uids 1 to count and
     * names "anchor1" onward.
     */
    private static void reply(int result, int isEnd, int count) {
        List<Map<Uint32, String>> rows = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            Map<Uint32, String> row = new HashMap<>();
            row.put(FollowLiveNotLivingDetailEntity.Companion.getUID(), String.valueOf(i));
            row.put(FollowLiveNotLivingDetailEntity.Companion.getNICK(), "anchor" + i);
            rows.add(row);
        }
        Pack pack = new Pack().push(result).push(count).push(20);
        MarshalContainer.marshalColMapUint32String(pack, rows);
        pack.push(isEnd);
        MarshalContainer.marshalMapStringString(pack, Collections.<String, String>emptyMap());
        EntServer.reply(MAX, new Uint32(3012), MAX, new Uint32(3013), pack.toBytes());
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs the posted work, so the primed reply is shown before the list is read.
     */
    private FollowLiveNotLivingDetailActivity start() {
        controller = Robolectric.buildActivity(FollowLiveNotLivingDetailActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void listLoadMoreOnScrollAndARowOpensThePersonPage() {
        reply(0, 0, 30);
        FollowLiveNotLivingDetailActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("anchor1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // End flag 0 leaves more to load, so scrolling to the bottom sends a second request; the
        // same reply adds another 30 rows, 60 in all.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, FollowPagesTestBase.requests("3110/3012"));
        assertEquals(60, list.getAdapter().getItemCount());

        // Back at the top, the first child is the row with uid "1", so clicking it must start the
        // person page with a uid extra of 1.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yy.mobile.host.PersonPage", started.getAction());
        assertEquals(1, started.getLongExtra("uid", 0));
    }

    @Test
    public void aRefusedReloadStopsTheRefresh() {
        reply(1, 1, 0);
        SmartRefreshLayout refresh = start().findViewById(R.id.smart_refresh_layout);
        // autoRefresh sends the second request; with result 1 the layout must stop refreshing
        // instead of spinning.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, FollowPagesTestBase.requests("3110/3012"));
        assertFalse(refresh.isRefreshing());
    }
}
