/*
 * Tests the center tab click in two cases. With no reply queued for the tiny-video checks, the
 * click goes straight to the camera preview. With both answered true, it inflates an overlay from
 * a ViewStub whose id arrives in the intent, and that overlay's buttons then check the network and
 * the login. setUp clears EntServer, initializes Darts and the statistics core, sets the context,
 * initializes YLink, signs out and builds a bare activity, so every test starts offline-free and
 * logged out. click idles one second of main-looper time, so work the click delays has also run
 * before the asserts.
 */
package com.yy.mobile.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.yymobile_core$$$DartsFactory$$$proxy;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.ylink.YLink;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CenterTabClickHelperTest {
    private Activity activity;
    private HiidoStatisticCoreImpl statistics;

    @Before
    public void setUp() {
        EntServer.reset();
        DartsApi.init(new yymobile_core$$$DartsFactory$$$proxy());
        // Kept as the implementation so the tests can compare its sent list with the exact
        // sequence of statistics.
        statistics = (HiidoStatisticCoreImpl) CoreFactory.getCore(IHiidoStatisticCore.class);
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        YLink.init();
        LoginUtil.signOut();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // idleFor advances the clock, running delayed posts due within that second as well as
        // ready ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void withTheOverlaySwitchedOffAClickOpensTheCameraPreview() {
        CenterTabClickHelper.INSTANCE.onCenterTabClick(activity, new Intent());
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The direct path sets the "live_entrance" and "1" sample-time extras on the camera
        // intent.
        assertEquals(Arrays.asList(NavigationUtils.HOST_SCREEN + "CameraPerview", "live_entrance", "1"),
                Arrays.asList(camera.getAction(), camera.getStringExtra("startSampleTime"), camera.getStringExtra("stopSampleTime")));
        // A single click records exactly one statistic.
        assertEquals(Collections.singletonList("50003 0001"), statistics.sent);
    }

    @Test
    public void withTheOverlaySwitchedOnItsButtonsStartLiveOnlyOnlineAndTinyVideoOnlyLoggedIn() {
        // With both tiny-video checks answered true, the click shows the overlay instead of
        // starting the camera.
        EntServer.reply("ITinyVideoConfigCore.isTinyVideoSwitchOpened", true);
        EntServer.reply("ITinyVideoConfigCore.isTinyVideoWhiteListExisted", true);
        View overlay = openOverlay();
        View cancelLayer = activity.findViewById(R.id.living_btn_animation_cencel_layout);

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network is saved and then removed to simulate being offline, and it is
        // restored after the first click.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.living_btn_animation_start_living);
        // Offline, the start-live button only shows the toast and starts nothing.
        assertEquals(activity.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(R.id.living_btn_animation_start_living);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // Started from the overlay, the camera intent carries no startSampleTime, unlike the
        // direct path.
        assertEquals(Arrays.asList(NavigationUtils.HOST_SCREEN + "CameraPerview", null),
                Arrays.asList(camera.getAction(), camera.getStringExtra("startSampleTime")));

        click(R.id.living_btn_animation_start_tinyVideo);
        // While logged out, the tiny-video button sends the user to login with a "from" extra;
        // after signIn the same button opens the record screen.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(NavigationUtils.HOST_SCREEN + "Login", "MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO"),
                Arrays.asList(login.getAction(), login.getStringExtra("from")));
        LoginUtil.signIn(5);
        click(R.id.living_btn_animation_start_tinyVideo);
        assertEquals(NavigationUtils.HOST_SCREEN + "ShortVideoRecord", shadowOf(activity).getNextStartedActivity().getAction());
        // Exactly two statistics are recorded across opening the overlay and its button clicks, in
        // this order.
        assertEquals(Arrays.asList("50003 0001", "1101 0002"), statistics.sent);

        click(R.id.living_btn_animation_cencel_operation);
        // The cancel button hides the overlay as GONE.
        assertEquals(View.GONE, overlay.getVisibility());

        // A fresh activity must be able to show the overlay again; openOverlay asserts it is
        // visible.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        openOverlay();
    }

    /** Clicks the center tab of the activity, whose layout has the overlay's stub, and returns the overlay shown. */
    private View openOverlay() {
        // The stub is made here and added to the content view, and its generated id goes into the
        // main_live_btn_layout extra so the helper can find and inflate it.
        ViewStub stub = new ViewStub(activity);
        stub.setId(View.generateViewId());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(stub);
        CenterTabClickHelper.INSTANCE.onCenterTabClick(activity, new Intent().putExtra("main_live_btn_layout", stub.getId()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cancelLayer = activity.findViewById(R.id.living_btn_animation_cencel_layout);
        // The overlay is taken to be the cancel layer's parent, and both must be visible.
        View overlay = (View) cancelLayer.getParent();
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), Arrays.asList(overlay.getVisibility(), cancelLayer.getVisibility()));
        return overlay;
    }
}
