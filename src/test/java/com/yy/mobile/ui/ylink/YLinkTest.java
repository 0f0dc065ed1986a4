/*
 * Tests the YLink bridge after EntServer is reset and DartsApi is given the generated proxy
 * factory. YLink.init must register NavigationUtilApiImpl with CoreApiManager. Its navigation
 * methods and BaseFragmentApi's login dialog must start activities whose action is
 * NavigationUtils.HOST_SCREEN plus a screen name, with the expected extras. toMainTab must instead
 * start the main activity class held by HostStore. A second test has EntServer answer two calls
 * and checks that HomeApiImp passes those answers through and sent the id as the first argument of
 * its first request.
 */
package com.yy.mobile.ui.ylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.mainapi$$$DartsFactory$$$proxy;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.ylink.bridge.HomeApiImp;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.ent.EntServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class YLinkTest {
    @Before
    public void setUp() {
        // EntServer keeps canned replies and recorded requests in static state, so it is reset
        // before each test; requests().get(0) then refers to the current test's first request.
        EntServer.reset();
        DartsApi.init(new mainapi$$$DartsFactory$$$proxy());
    }

    @Test
    public void initRegistersTheBridgeWhoseNavigationOpensTheHostScreens() {
        YLink.init();
        NavigationUtilApi navigation = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
        assertTrue(navigation instanceof NavigationUtilApiImpl);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        navigation.toJSSupportedWebView(activity, "https://example.org/a");
        // Each getNextStartedActivity call removes the oldest intent not yet read, so the checks
        // must follow the order of the navigation calls.
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Arrays.asList(NavigationUtils.HOST_SCREEN + "WebView", "https://example.org/a"),
                Arrays.asList(web.getAction(), web.getStringExtra("url")));
        ((NavigationUtilApiImpl) navigation).toLogin(activity, true, false);
        Intent login = shadow.getNextStartedActivity();
        assertEquals(Arrays.asList(NavigationUtils.HOST_SCREEN + "Login", true, false),
                Arrays.asList(login.getAction(), login.getBooleanExtra("showBack", false), login.getBooleanExtra("isKicked", true)));
        CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialog(activity);
        assertEquals(NavigationUtils.HOST_SCREEN + "Login", shadow.getNextStartedActivity().getAction());
        ((NavigationUtilApiImpl) navigation).toAnchorInfo(activity, 42L);
        Intent person = shadow.getNextStartedActivity();
        assertEquals(Arrays.asList(NavigationUtils.HOST_SCREEN + "PersonPage", 42L),
                Arrays.asList(person.getAction(), person.getLongExtra("uid", 0)));

        // toMainTab is expected to start the class HostStore holds, so a plain Activity is set to
        // make the component's class name predictable.
        HostStore.INSTANCE.setMainActivityClass(Activity.class);
        navigation.toMainTab(activity, "live");
        Intent main = shadow.getNextStartedActivity();
        // The main screen must be reached with both clear-top and single-top flags and the tab id
        // under MAIN_TAB_ID.
        assertEquals(Arrays.asList(Activity.class.getName(), "live", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                Arrays.asList(main.getComponent().getClassName(), main.getStringExtra("MAIN_TAB_ID"), main.getFlags()));
    }

    @Test
    public void homeApiAnswersWhatTheServerAndTheHomepageLiveCoreHold() {
        HashMap<String, String> bizMap = new HashMap<>();
        bizMap.put("idx", "live");
        EntServer.reply("IHomepageLiveCore.getBizMap", bizMap);
        EntServer.reply("LivingCoreConstant.getServ", "idx.example.org");
        HomeApiImp home = new HomeApiImp();
        // getHostById is called first, so its request is the first one EntServer records; it must
        // return the getServ reply, and getBizMap must return the map itself.
        assertEquals(Arrays.asList("idx.example.org", bizMap), Arrays.asList(home.getHostById(1), home.getBizMap()));
        // The recorded request's body is an argument array; its first element must be the id 1
        // passed to getHostById.
        assertEquals(1, ((Object[]) EntServer.requests().get(0).body)[0]);
    }
}
