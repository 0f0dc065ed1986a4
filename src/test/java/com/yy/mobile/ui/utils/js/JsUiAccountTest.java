/*
 * Robolectric tests of the "ui" JS module's login, bind-phone, password and id handlers, invoked
 * through JsBinders as a web page would invoke them. Each call passes a page param built on the
 * activity returned by starting the plugin. Every callback answer is recorded in answers and
 * compared with the direct return values: a direct return is plain JSON, and a callback answer is
 * the same JSON in single quotes. Outcomes are read from the next activity started on the
 * application and from the fake server's replies, with sign-in switched by LoginUtil.
 */
package com.yy.mobile.ui.utils.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.HostWebContainer;
import com.yymobile.core.ent.EntServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The "ui" JS module's login, account and statistics-id handlers, through the host JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class JsUiAccountTest {
    /**
     * Collects callback answers in call order across one test; the index checks rely on that
     * order.
     */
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

    /**
     * Returns the handler's direct answer; any answer sent through the callback is appended to
     * answers instead.
     */
    private String call(String method, String param) {
        return JsBinders.invoke("ui", method, param, answers::add, new UiJsParam(page, new HostWebContainer()));
    }

    private String started() {
        // Takes the next started intent off the application's queue and removes it, so each check
        // sees a fresh start; null means nothing was started since the last check.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    @Test
    public void loginHandlersOpenTheHostLoginPageOnlyWhenLoggedOut() {
        // While logged out, each of the three login handlers starts the host login action,
        // including the call whose param is null.
        call("showLoginPage", "{}");
        assertEquals("com.yy.mobile.host.Login", started());
        // The callback's answer is the returned JSON wrapped in single quotes.
        assertEquals("'{\"code\":0}'", answers.get(0));
        assertEquals("{\"code\":0}", call("showLoginDialog", "{}"));
        assertEquals("com.yy.mobile.host.Login", started());
        call("showNewLoginDialog", null);
        assertEquals("com.yy.mobile.host.Login", started());

        // Without a text field the answer is code -1; with one, the dialog shows that text as its
        // message.
        assertEquals("{\"code\":-1}", call("showLoginDialogWithText", "{}"));
        assertEquals("{\"code\":0}", call("showLoginDialogWithText", "{\"text\":\"登录后才能送礼\"}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录后才能送礼", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled after the click so that work queued by the click runs before the
        // start is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.yy.mobile.host.Login", started());
        assertEquals("'{\"code\":0}'", answers.get(1));

        // Once signed in, neither handler starts anything, so the queue stays empty.
        LoginUtil.signIn(7);
        call("showLoginDialog", "{}");
        call("showLoginPage", "{}");
        assertNull(started());
    }

    @Test
    public void bindPhoneAnswersTheOpenerWithTheBindingPagesResult() {
        assertEquals("{\"code\":-1}", call("openBindPhone", "{}"));
        LoginUtil.signIn(7);
        assertEquals("{\"code\":0}", call("openBindPhone", "{}"));
        assertEquals("com.yy.mobile.host.BindPhoneNumber", started());
        assertEquals("{\"code\":-1}", call("onBindPhoneResult", "not json"));
        call("onBindPhoneResult", "{\"result\":1}");
        // Only two callback answers arrive in the whole test, code -1 and then code 0.
        assertEquals(List.of("'{\"code\":-1}'", "'{\"code\":0}'"), answers);
    }

    @Test
    public void passwordResultsEndTheSessionOrLeadToLogin() {
        // While logged out, a modify-password result fails with code -1, while a
        // recovered-password result leads straight to the login page.
        assertEquals("{\"code\":-1}", call("onModifyPasswordResult", "{\"result\":1}"));
        call("onGetBackPasswordResult", "{\"result\":1}");
        assertEquals("com.yy.mobile.host.Login", started());

        LoginUtil.signIn(7);
        // Result 0 keeps the session; result 1 signs the user out and opens the login page.
        call("onModifyPasswordResult", "{\"result\":0}");
        assertTrue(LoginUtil.isLogined());
        assertEquals("{\"code\":0}", call("onModifyPasswordResult", "{\"result\":1}"));
        assertFalse(LoginUtil.isLogined());
        assertEquals("com.yy.mobile.host.Login", started());
    }

    @Test
    public void idsAndTokensComeFromTheSignedInAccount() {
        // The miuid, mitoken and txCerticate handlers need a signed-in user, but hdid does not.
        assertEquals("{\"code\":-1}", call("miuid", null));
        assertEquals("{\"code\":-1}", call("mitoken", null));
        assertEquals("{\"code\":-1}", call("txCerticate", "{\"faceId\":\"f1\"}"));
        String hdid = call("hdid", null);
        // hdid answers exactly 32 word characters, and the second call returns the same value.
        assertTrue(hdid.matches("\\{\"code\":0,\"data\":\"\\w{32}\"\\}"));
        assertEquals(hdid, call("hdid", null));

        LoginUtil.signIn(7);
        assertEquals("{\"code\":0,\"data\":\"7\"}", call("miuid", null));
        // With no server reply queued, the token request answers code -1; the replies queued next
        // become the data these handlers return.
        assertEquals("{\"code\":-1}", call("getSugToken", null));
        EntServer.reply("IAuthCore.getMiToken", "mi-token");
        EntServer.reply("IAuthCore.getSugToken", "sug-token");
        assertEquals("{\"code\":0,\"data\":\"mi-token\"}", call("mitoken", null));
        assertEquals("{\"code\":0,\"data\":\"sug-token\"}", call("getSugToken", null));
        assertEquals("{\"code\":-1}", call("txCerticate", "not json"));
        assertEquals("{\"code\":0}", call("txCerticate", "{\"faceId\":\"f1\"}"));
        assertEquals("com.yy.mobile.host.TxCertificate", started());
    }
}
