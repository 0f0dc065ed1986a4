package com.yy.mobile.ui.utils.rest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.utils.rest.base.UriRouter;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivingApiListTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        host = HostExample.startPlugin();
    }

    private Intent open(String uri) {
        // Routes from the host activity and returns the intent that activity started.
        UriRouter.navTo(host, Uri.parse(uri));
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void previewIdOpensTheCameraPreview() {
        // The PreViewId route opens the CameraPerview action.
        assertEquals("com.yy.mobile.host.CameraPerview", open("yymobile://MobileLive/PreViewId/88").getAction());
    }

    @Test
    public void previewListWithANonNumericItemOpensThePreviewPage() {
        // A non-numeric itemId does not fail the route; it turns into expand_id -1.
        assertEquals(-1, open("yymobile://YY5LiveIndex/previewList?itemId=abc").getIntExtra("expand_id", 0));
    }

    @Test
    public void subLivePageOpensTheMorePageOfItsTabs() {
        // Path segments after PopSubLivePage are used as: nav biz "game", sub biz "lol", serv 3
        // for both, and name "Heroes".
        Intent more = open("yymobile://YY5LiveIndex/PopSubLivePage/game/lol/3/Heroes");

        assertEquals("com.yy.mobile.host.LivingMore", more.getAction());
        assertEquals("Heroes", more.getStringExtra("name"));
        LiveNavInfo nav = more.getParcelableExtra("liveNavInfo");
        SubLiveNavItem sub = more.getParcelableExtra("subLiveNavInfo");
        assertEquals("game 3", nav.biz + " " + nav.serv);
        assertEquals("lol 3", sub.biz + " " + sub.serv);
        // The more page opens with moduleId 1.
        assertEquals(1, more.getIntExtra("moduleId", 0));
    }
}
