/*
 * Robolectric tests of the "ui" JS module's payment handlers: support checks for payment apps,
 * paying an order, cross-process payment, and the order pages and status. Handlers are invoked
 * through JsBinders with a page param, and answers sent through the callback are collected in
 * order. Outcomes are read from the direct return, the started intents, the recorded
 * IPayCore.payOrder requests, and the pay core's setPaidByTest switch. Installing a package on the
 * shadow package manager decides whether a payment app counts as supported.
 */
package com.yy.mobile.ui.utils.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.HostWebContainer;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.pay.PayCoreImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The "ui" JS module's payment handlers: not supported and unpaid unless the test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class JsUiPayTest {
    private final List<String> answers = new ArrayList<>();
    private Activity page;

    @Before
    public void setUp() {
        page = HostExample.startPlugin();
        EntServer.reset();
    }

    @After
    public void tearDown() {
        LoginUtil.signOut();
    }

    private String call(String method, String param) {
        return JsBinders.invoke("ui", method, param, answers::add, new UiJsParam(page, new HostWebContainer()));
    }

    private String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    /**
     * Counts the payOrder requests recorded since the last server reset.
     */
    private long payRequests() {
        return EntServer.requests().stream().filter(m -> m.type.equals("IPayCore.payOrder")).count();
    }

    @Test
    public void payAppsAreSupportedOnlyWhenInstalledAndOrdersStayUnpaid() {
        // With no payment app installed, both support checks answer data false rather than an
        // error.
        assertEquals("{\"code\":0,\"data\":false}", call("isSupportAliPay", null));
        assertEquals("{\"code\":0,\"data\":false}", call("isSupportWXPay", null));
        // While logged out, paying fails with code -1.
        assertEquals("{\"code\":-1}", call("payByAli", "{\"orderId\":\"o1\"}"));

        LoginUtil.signIn(7);
        // Once signed in, a missing orderId fails, and so does a valid order while the app is
        // absent, even with the paid switch on; no payOrder request is made.
        assertEquals("{\"code\":-1}", call("payByAli", "{}"));
        assertEquals("{\"code\":-1}", call("payByAli", "{\"orderId\":\"o1\"}"));
        PayCoreImpl pay = (PayCoreImpl) CoreManager.getCore(IPayCore.class);
        pay.setPaidByTest(true);
        assertEquals("{\"code\":-1}", call("payByWX", "{\"orderId\":\"o1\"}"));
        assertEquals(0, payRequests());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installing a package with this name on the shadow package manager is what turns Alipay
        // support on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        assertEquals("{\"code\":0,\"data\":true}", call("isSupportAliPay", null));
        assertEquals("{\"code\":0}", call("payByAli", "{\"orderId\":\"o1\"}"));
        // The reset drops the Alipay order's request, so the single payOrder request counted below
        // comes from the H5 order call, which still answers -1 with the paid switch off.
        EntServer.reset();
        pay.setPaidByTest(false);
        assertEquals("{\"code\":-1}", call("onUnionPayByH5OrderId", "{\"orderId\":\"o2\"}"));
        assertEquals(1, payRequests());
        // The support checks add nothing to the callback; the six answers are the four failed
        // pays, the Alipay order's code 0 and the H5 order's code -1.
        assertEquals(List.of("'{\"code\":-1}'", "'{\"code\":-1}'", "'{\"code\":-1}'", "'{\"code\":-1}'",
                "'{\"code\":0}'", "'{\"code\":-1}'"), answers);
    }

    @Test
    public void crossProcessPayAnswersThroughTheCallback() {
        LoginUtil.signIn(7);
        // No context, and an executor that runs the handler against the page activity.
        BaseCrossProcessApiParam param = new BaseCrossProcessApiParam(null, method -> method.onExecuteJsMethod(page));
        // invoke returns null on this path, and the code -1 answer arrives only through the
        // callback.
        assertNull(JsBinders.invoke("ui", "payByWX", "{\"orderId\":\"o1\"}", answers::add, param));
        assertEquals(List.of("'{\"code\":-1}'"), answers);
    }

    @Test
    public void orderPagesAndStatus() {
        // While logged out, every order handler answers -1 and nothing is started.
        assertEquals("{\"code\":-1}", call("gotoPayOneOrder", "{\"orderId\":\"o1\"}"));
        assertEquals("{\"code\":-1}", call("onShortCutPayDialog", "{\"amount\":10}"));
        assertEquals("{\"code\":-1}", call("showExchangeRedDiamondPage", null));
        assertEquals("{\"code\":-1}", call("onOrderStatusChange", "{}"));
        EntServer.reply("IPayCore.queryOrderStatus", "paid");
        // Order status needs no sign-in: with a queued "paid" reply the answer is data false,
        // while a missing orderId or malformed JSON gives -1.
        assertEquals("{\"code\":0,\"data\":false}", call("onOrderStatusChange", "{\"orderId\":\"o1\"}"));
        assertEquals("{\"code\":-1}", call("onOrderStatusChange", "not json"));
        assertNull(started());

        LoginUtil.signIn(7);
        assertEquals("{\"code\":-1}", call("gotoPayOneOrder", "{}"));
        // Once signed in, each handler opens its host page, identified by the intent action.
        assertEquals("{\"code\":0}", call("gotoPayOneOrder", "{\"orderId\":\"o1\"}"));
        assertEquals("com.yy.mobile.host.PayOneOrder", started());
        assertEquals("{\"code\":-1}", call("onShortCutPayDialog", "not json"));
        call("onShortCutPayDialog", "{\"amount\":10}");
        assertEquals("com.yy.mobile.host.ShortCutPay", started());
        call("showExchangeRedDiamondPage", null);
        assertEquals("com.yy.mobile.host.ExchangeRedDiamond", started());
    }
}
