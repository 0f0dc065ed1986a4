/*
 * Checks the "ui" handlers that act on the hosting page. Each call goes through JsBinders.invoke
 * with one UiJsParam wrapping a started activity and a HostWebContainer. The tests compare the
 * synchronous result and the container's asked list, which records each request as a name followed
 * by its converted arguments. Running at xhdpi fixes the density at 2, so dp arguments show up
 * doubled in asked. Results that come later collect in calledBack, wrapped in single quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.HostWebContainer;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "ui" handlers that act on the page hosting them, called as a web page calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class PageHandlersTest {
    private static final String OK = "{\"code\":0}";
    private static final String FAILED = "{\"code\":-1}";

    private Activity activity;
    private HostWebContainer container;
    /**
     * The call helper reuses this param, so all calls in one test share a container and its asked
     * list.
     */
    private UiJsParam page;
    private final List<String> calledBack = new ArrayList<>();
    /**
     * Adds each asynchronous answer to calledBack in arrival order.
     */
    private final IApiModule.IJSCallback callback = calledBack::add;

    @Before
    public void setUp() {
        activity = HostExample.startPlugin();
        container = new HostWebContainer();
        page = new UiJsParam(activity, container);
    }

    private String call(String method, String param) {
        return JsBinders.invoke("ui", method, param, callback, page);
    }

    @Test
    public void titleBarHandlersSetTheContainersTitleBar() {
        // Each of the nine title-bar calls returns OK at once.
        assertEquals(Arrays.asList(OK, OK, OK, OK, OK, OK, OK, OK, OK), Arrays.asList(
                call("setNavigationBarTitle", "{\"title\":\"Week star\"}"),
                call("setNavigationBar", "{\"hidden\":true}"),
                call("setNavigationBarAppearance", "{\"backgroundColor\":\"#FF8800\",\"titleColor\":\"#FFFFFF\"}"),
                call("setTitleWithBackground", "{\"title\":\"Rank\",\"backgroundColor\":\"#80000000\"}"),
                call("setNavigationRightButton", "{\"title\":\"Rules\"}"),
                call("hideBackBtn", null),
                call("showBackBtn", null),
                call("hideNobleRightButton", null),
                call("showNobleRightButton", null)));
        // Colours are recorded as eight-digit ARGB. #FF8800 gains an opaque FF prefix, while
        // #80000000 keeps its own alpha. setNavigationBarTitle is recorded as setTitle.
        assertEquals(Arrays.asList("setTitle Week star", "setNavigationBarHidden true",
                "setNavigationBarAppearance #FFFF8800 #FFFFFFFF", "setTitleWithBackground Rank #80000000",
                "setNavigationRightButton Rules", "hideBackBtn", "showBackBtn", "hideNobleRightButton",
                "showNobleRightButton"), container.asked);
        // None of these calls answers through the callback by itself.
        assertTrue(calledBack.isEmpty());

        // Tapping the right button added by setNavigationRightButton answers the page with OK
        // through the callback.
        container.tapRightButton();
        assertEquals(Arrays.asList("'" + OK + "'"), calledBack);
        // A colour name instead of a hex value fails the whole call.
        assertEquals(FAILED, call("setNavigationBarAppearance",
                "{\"backgroundColor\":\"orange\",\"titleColor\":\"#FFFFFF\"}"));
    }

    @Test
    public void pageSizeHandlersAskTheContainerInPx() {
        assertEquals(Arrays.asList(OK, OK, OK, OK, OK), Arrays.asList(
                call("setLayout", "{\"left\":10,\"top\":20,\"width\":300,\"height\":200}"),
                call("setLayoutPX", "{\"left\":10,\"top\":20,\"width\":300,\"height\":200}"),
                call("setWebViewHeight", "{\"height\":150}"),
                call("setWebViewWidth", "{\"width\":120}"),
                call("webHeightPx", "{\"height\":480}")));
        // setLayout values are dp, doubled at xhdpi: 10,20,300,200 becomes 20 40 600 400.
        // setLayoutPX and webHeightPx pass pixels unchanged. Height 150 and width 120 become 300
        // and 240.
        assertEquals(Arrays.asList("setLayout 20 40 600 400", "setLayout 10 20 300 200", "setWebViewHeight 300",
                "setWebViewWidth 240", "setWebHeightPx 480"), container.asked);
        // A layout with only left fails.
        assertEquals(FAILED, call("setLayout", "{\"left\":10}"));
    }

    @Test
    public void closeHideAndPopCloseThePageOrItsActivity() {
        assertEquals(Arrays.asList(OK, OK, OK, OK, OK), Arrays.asList(
                call("closeWebDialog", null),
                call("closeWebPage", null),
                call("hideWebPage", null),
                call("setPageBackMode", "{\"mode\":1}"),
                call("popViewController", "{}")));
        // With a container present, each of these is forwarded to it.
        assertEquals(Arrays.asList("closeWebDialog", "closeWebPage", "hideWebPage", "setPageBackMode 1",
                "popViewController"), container.asked);
        // The activity is not finished when a container is present.
        assertFalse(activity.isFinishing());

        // A page with no UI delegate goes back by finishing its activity.
        assertEquals(OK, JsBinders.invoke("ui", "popViewController", "{}", callback, new UiJsParam(activity, null)));
        // This is the path that finishes the activity when no container is given.
        assertTrue(activity.isFinishing());

        // closeAllWindow finishes the activity in its own param, not the shared one.
        Activity other = HostExample.startPlugin();
        assertEquals(OK, JsBinders.invoke("ui", "closeAllWindow", null, callback, new UiJsParam(other, container)));
        assertTrue(other.isFinishing());
        // From another process the call runs later with the page's activity and answers nothing now.
        Activity remote = HostExample.startPlugin();
        // A cross-process call returns null. Its delegate runs at once here, so remote is already
        // finishing when the next line checks it.
        assertNull(JsBinders.invoke("ui", "closeAllWindow", null, callback,
                new BaseCrossProcessApiParam(null, method -> method.onExecuteJsMethod(remote))));
        assertTrue(remote.isFinishing());
    }

    @Test
    public void webViewSettingsAndUserAgentGoToTheContainer() {
        // Both async-webview queries answer false in data. The other four return plain OK.
        assertEquals(Arrays.asList(OK, OK, OK, OK, "{\"code\":0,\"data\":false}", "{\"code\":0,\"data\":false}"),
                Arrays.asList(
                        call("setWebViewSettings", "{\"supportZoom\":false}"),
                        call("setWebviewUA", "{\"ua\":\"yymobile/7.0\"}"),
                        call("setPullRefreshEnable", "{\"enable\":false}"),
                        call("addClientFilter", "{\"filter\":\"yymobile://\"}"),
                        call("isClientSupportAsynWebView", null),
                        call("isUsingAsynWebView", null)));
        // Each setting is recorded as key=value, and setWebviewUA is recorded as setUserAgent.
        assertEquals(Arrays.asList("setWebViewSetting supportZoom=false", "setUserAgent yymobile/7.0",
                "setPullRefreshEnable false", "addClientFilter yymobile://", "isClientSupportAsynWebView",
                "isUsingAsynWebView"), container.asked);
    }

    @Test
    public void popupWindowShowsTheUrlUntilClosed() {
        // Width and height are dp. At xhdpi, 100 by 50 becomes a 200 by 100 popup.
        assertEquals(OK, call("showWebPopupWindow",
                "{\"url\":\"https://example.org/act\",\"width\":100,\"height\":50}"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(Arrays.asList(200, 100), Arrays.asList(popup.getWidth(), popup.getHeight()));
        // The popup's content view is a WebView that loaded the given url.
        assertEquals("https://example.org/act", shadowOf((WebView) popup.getContentView()).getLastLoadedUrl());

        assertEquals(OK, call("closeWebPopupWindow", "{}"));
        assertFalse(popup.isShowing());
        // A second close fails because no popup is open any more.
        assertEquals(FAILED, call("closeWebPopupWindow", "{}"));
        // Without an activity there is nothing to show the popup over.
        assertEquals(FAILED, JsBinders.invoke("ui", "showWebPopupWindow", "{\"url\":\"https://example.org/act\"}",
                callback, null));
        // Only the failed show reached the callback. The successful calls before it answered
        // synchronously only.
        assertEquals(Arrays.asList("'" + FAILED + "'"), calledBack);
    }

    @Test
    public void withoutUiJsParamThePageIsToldItFailed() {
        // With no UiJsParam, each of these seven page handlers fails at once.
        for (String method : Arrays.asList("setNavigationBarTitle", "showBackBtn", "closeWebDialog", "setWebviewUA",
                "webHeightPx", "isUsingAsynWebView", "popViewController")) {
            assertEquals(method, FAILED, JsBinders.invoke("ui", method, "{}", callback, null));
        }
        // Each of the seven failures is also sent through the callback, so there are exactly seven
        // entries, all FAILED.
        assertEquals(7, calledBack.size());
        assertTrue(calledBack.stream().allMatch(("'" + FAILED + "'")::equals));
        // No request reached the container.
        assertTrue(container.asked.isEmpty());
    }
}
