/*
 * Robolectric tests of the "ui" JS module's handlers that send requests to the fake server:
 * commission queries and commits, queryYbHistory, the hjb balance, feedback and monitoring. Each
 * handler is invoked through JsBinders with a page param. A queued server reply becomes the data
 * of the answer, which is returned directly and also sent, quoted, through the callback. With no
 * reply queued, a well-formed call returns code 0 and sends nothing. Other checks cover sign-in
 * and parse failures, and the cross-process form, where invoke returns null and only the callback
 * answers.
 */
package com.yy.mobile.ui.utils.js;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.BaseCrossProcessApiParam;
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

import java.util.ArrayList;
import java.util.List;

/** The "ui" JS module's handlers whose requests go to the server, answered with what it answers. */
@RunWith(RobolectricTestRunner.class)
public class JsUiServerTest {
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

    @Test
    public void accountRequestsNeedASignedInUserAndAnswerTheServersReply() {
        assertEquals("{\"code\":-1}", call("queryDailyCommission", "{\"day\":\"2024-01-01\"}"));
        assertEquals("{\"code\":-1}", call("commitCommissionRecording", "{\"amount\":5}"));
        // While logged out, the commission handlers fail before any ICommissionCore request is
        // recorded.
        assertTrue(EntServer.requests().stream().noneMatch(m -> m.type.startsWith("ICommissionCore")));

        LoginUtil.signIn(7);
        assertEquals("{\"code\":-1}", call("commitDailyCommission", "not json"));
        assertEquals("{\"code\":0}", call("queryYbHistory", "{\"page\":1}"));
        // The history request's body holds the signed-in uid as a long, 7L, followed by the raw
        // param string.
        assertArrayEquals(new Object[]{7L, "{\"page\":1}"}, (Object[]) EntServer.requests().stream()
                .filter(m -> m.type.equals("IPayCore.queryYbHistory")).findFirst().get().body);
        // Replies are queued per request type before the calls that consume them.
        EntServer.reply("ICommissionCore.queryDailyCommission", "{\"total\":12}");
        EntServer.reply("ICommissionCore.commitDailyCommission", "ok");
        EntServer.reply("IPayCore.queryHjbBalance", 30);
        // A string reply is embedded as a JSON string, so its inner quotes are escaped; the
        // numeric balance reply 30 stays a number.
        assertEquals("{\"code\":0,\"data\":\"{\\\"total\\\":12}\"}", call("queryDailyCommission", "{\"day\":\"2024-01-01\"}"));
        assertEquals("{\"code\":0,\"data\":\"ok\"}", call("commitDailyCommission", "{\"amount\":5}"));
        assertEquals("{\"code\":0,\"data\":30}", call("hjbCallSuccess", "{}"));
        // The three -1 answers come from the two logged-out calls and the malformed commit; the
        // code 0 history call without a reply added none.
        assertEquals(List.of("'{\"code\":-1}'", "'{\"code\":-1}'", "'{\"code\":-1}'",
                "'{\"code\":0,\"data\":\"{\\\"total\\\":12}\"}'", "'{\"code\":0,\"data\":\"ok\"}'", "'{\"code\":0,\"data\":30}'"), answers);
    }

    @Test
    public void crossProcessCallsAnswerOnlyThroughTheCallback() {
        LoginUtil.signIn(7);
        EntServer.reply("ICommissionCore.commitCommissionRecording", "ok");
        BaseCrossProcessApiParam param = new BaseCrossProcessApiParam(null, method -> method.onExecuteJsMethod(page));
        // Run through the cross-process param, invoke returns null and the queued reply reaches
        // only the callback.
        assertNull(JsBinders.invoke("ui", "commitCommissionRecording", "{\"amount\":5}", answers::add, param));
        // A page's own param in another process runs the Y-coin history with the page's activity.
        EntServer.reply("IPayCore.queryYbHistory", "[]");
        UiJsParam pageParam = new UiJsParam(null, new HostWebContainer(), method -> method.onExecuteJsMethod(page));
        assertNull(JsBinders.invoke("ui", "queryYbHistory", "{\"page\":1}", answers::add, pageParam));
        assertEquals(List.of("'{\"code\":0,\"data\":\"ok\"}'", "'{\"code\":0,\"data\":\"[]\"}'"), answers);
    }

    @Test
    public void feedbackAndMonitorGoToTheServer() {
        // A feedback param without content fails; with content and no reply queued, it answers
        // code 0 and nothing is sent to the callback.
        assertEquals("{\"code\":-1}", call("submitFeedBack", "{\"contact\":\"a@b\"}"));
        assertEquals("{\"code\":0}", call("submitFeedBack", "{\"content\":\"卡顿\"}"));
        assertEquals("{\"code\":0}", call("startMonitor", "{\"name\":\"page\"}"));
        assertEquals(List.of(), answers);
        EntServer.reply("IFeedbackCore.submitFeedback", "received");
        EntServer.reply("IMonitorCore.startMonitor", "started");
        assertEquals("{\"code\":0,\"data\":\"received\"}", call("submitFeedBack", "{\"content\":\"卡顿\"}"));
        assertEquals("{\"code\":0,\"data\":\"started\"}", call("startMonitor", "{\"name\":\"page\"}"));
        // Malformed JSON answers -1, both as the return value and through the callback.
        assertEquals("{\"code\":-1}", call("startMonitor", "not json"));
        assertEquals(List.of("'{\"code\":0,\"data\":\"started\"}'", "'{\"code\":-1}'"), answers);
    }
}
