/*
 * Checks that startPlugin leaves the follow, web-view popup and live-push cores reachable through
 * CoreManager. It also checks that the plug-in's own bus is the same object EventApi hands out
 * under the plug-in's name, and that the navigation bridge API is served by its implementation.
 */
package com.yy.mobile.plugin.pluginunionmain;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.ui.home.FollowCoreImpl;
import com.yy.mobile.ui.home.IFollowCore;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreManager;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginEntryPointTest {
    @Test
    public void initializeLeavesCoresBusAndBridgeReachable() {
        HostExample.startPlugin();
        // The follow core must be this concrete class; the other two cores only need to be
        // present.
        assertTrue(CoreManager.getCore(IFollowCore.class) instanceof FollowCoreImpl);
        assertTrue(CoreManager.getCore(IWebViewPopupCore.class) != null && CoreManager.getCore(ILivePushCore.class) != null);
        // assertSame demands the very same bus object, not merely an equal one.
        assertSame(EventApi.getPluginBus("plugin_pluginunionmain"), PluginBus.INSTANCE.get());
        assertTrue(CoreApiManager.getInstance().getApi(NavigationUtilApi.class) instanceof NavigationUtilApiImpl);
    }
}
