/*
 * Drives ARouter after startPlugin and checks each kind of route. Fragment paths return an
 * instance, and activity and provider paths start an intent that is recorded on the host's shadow.
 * Services resolve by type, and unregistered paths fall back to a host action that keeps the
 * extras. Every test gets a fresh host from setUp, and started() pops one intent per navigation,
 * so each assertion reads the intent of the navigation just before it.
 */
package com.yy.mobile.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.PluginEntryEvent;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.router.service.GsonSerializationService;
import com.yy.mobile.ui.home.FollowFragment;
import com.yy.mobile.ui.home.FollowLiveNotLivingDetailActivity;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        host = HostExample.startPlugin();
    }

    /**
     * getNextStartedActivity removes and returns the oldest recorded intent, or null when none is
     * left, so one call per navigation keeps the two paired.
     */
    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void fragmentAndActivityRoutes() {
        // A fragment route is returned even when navigation is given no context.
        assertTrue(ARouter.getInstance().build("/Follow/Home").navigation() instanceof FollowFragment);

        ARouter.getInstance().build("/Media/TakePhoto").withInt("take_photo_method_key", 1).navigation(host);
        Intent takePhoto = started();
        assertEquals(PictureTakerActivity.class.getName(), takePhoto.getComponent().getClassName());
        assertEquals(1, takePhoto.getIntExtra("take_photo_method_key", 0));
    }

    @Test
    public void providersByPathAndByType() {
        ARouter.getInstance().build("/Login/Main").navigation(host);
        // The login path is answered by an intent carrying only the host's login action, not a
        // component.
        assertEquals("com.yy.mobile.host.Login", started().getAction());

        List<Object> events = new ArrayList<>();
        RxBus.getDefault().register(PluginEntryEvent.class, true, true).subscribe(events::add);
        // The entry provider must post exactly one PluginEntryEvent for the START_MAIN action; the
        // subscription is made before the navigation so the event is caught.
        ARouter.getInstance().build("/PluginBridge/Entry").withString("action", "START_MAIN").navigation(host);
        assertEquals(1, events.size());

        assertTrue(ARouter.getInstance().navigation(SerializationService.class) instanceof GsonSerializationService);

        // The entrance fragment route resolves the path in its "path" argument. The redirect route
        // follows its url to that route's activity.
        assertTrue(ARouter.getInstance().build("/Entrance/Fragment").withString("path", "/Follow/Home").navigation(host) instanceof FollowFragment);
        ARouter.getInstance().build("/Entrance/Redirect").withString("url", "yymobile://Media/TakePhoto").navigation(host);
        assertEquals(PictureTakerActivity.class.getName(), started().getComponent().getClassName());
        ARouter.getInstance().build("/More/RedPacketHome").withString("url", "https://example.com/rp").navigation(host);
        assertEquals("https://example.com/rp", started().getStringExtra("url"));
        ARouter.getInstance().build("/test/live/service").withLong("sid", 3L).navigation(host);
        assertEquals(3L, started().getLongExtra("sid", 0));
    }

    @Test
    public void unknownPathsDegradeAndLinksAreReplaced() {
        // A path no route map knows degrades to an intent with the host Route action that still
        // carries the postcard's extras.
        ARouter.getInstance().build("/Moment/VideoPlay").withString("moment_video_url", "v").navigation(host);
        Intent lost = started();
        assertEquals("com.yy.mobile.host.Route", lost.getAction());
        assertEquals("v", lost.getStringExtra("moment_video_url"));

        // A yymobile uri whose host and path name a route reaches that route's activity.
        ARouter.getInstance().build(Uri.parse("yymobile://Follow/NotLivingDetail")).navigation(host);
        assertEquals(FollowLiveNotLivingDetailActivity.class.getName(), started().getComponent().getClassName());
    }
}
