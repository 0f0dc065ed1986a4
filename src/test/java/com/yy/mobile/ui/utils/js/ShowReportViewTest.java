/*
 * Robolectric test of the "ui.showReportView" handler. A logged-out call answers code -1, and so
 * do a param without a uid and a param holding only the application with no web container. A
 * signed-in call through the cross-process param opens the report dialog, and picking a reason
 * sends the uid together with that reason to the callback.
 */
package com.yy.mobile.ui.utils.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.HostWebContainer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** "ui.showReportView": the report core's view, the chosen reason answered to the page. */
@RunWith(RobolectricTestRunner.class)
public class ShowReportViewTest {
    private final List<String> answers = new ArrayList<>();

    @After
    public void tearDown() {
        LoginUtil.signOut();
    }

    @Test
    public void theChosenReasonReachesThePage() {
        Activity page = HostExample.startPlugin();
        UiJsParam param = new UiJsParam(page, new HostWebContainer());
        assertEquals("{\"code\":-1}", JsBinders.invoke("ui", "showReportView", "{\"uid\":9}", answers::add, param));
        LoginUtil.signIn(7);
        assertEquals("{\"code\":-1}", JsBinders.invoke("ui", "showReportView", "{}", answers::add, param));
        assertEquals("{\"code\":-1}", JsBinders.invoke("ui", "showReportView", "{\"uid\":9}", answers::add,
                new UiJsParam(page.getApplication(), null)));

        // The cross-process form returns null, and the answer waits for the choice made in the
        // dialog.
        assertNull(JsBinders.invoke("ui", "showReportView", "{\"uid\":9}", answers::add,
                new BaseCrossProcessApiParam(null, method -> method.onExecuteJsMethod(page))));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("举报", shadowOf(dialog).getTitle().toString());
        assertEquals("广告诈骗", shadowOf(dialog).getItems()[2].toString());
        // Clicking item 2 sends the uid from the request, with that same item's text as the
        // reason.
        shadowOf(dialog).clickOnItem(2);
        assertEquals(List.of("'{\"code\":0,\"data\":{\"uid\":9,\"reason\":\"广告诈骗\"}}'"), answers);
    }
}
