/*
 * Drives the "ui" JS handlers that reach the live room, calling each one through JsBinders.invoke
 * as a web page would. It then checks four things: the JSON string returned at once, what the
 * LiveRoomCoreImpl from CoreManager wrote to its asked list, which activities were started, and
 * what later reached the callback. All tests share the answers list, the activity returned by
 * HostExample.startPlugin and the room core. setUp initialises DartsApi before it fetches that
 * core. tearDown signs out, so the signIn(42) made by one test is undone before the next test
 * runs.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.mainapi$$$DartsFactory$$$proxy;
import com.yy.android.sniper.apt.darts.yymobile_core$$$DartsFactory$$$proxy;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.setting.ParentsModeActivity;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.HostWebContainer;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.ILiveRoomCore;
import com.yymobile.core.live.LiveRoomCoreImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomHandlersTest {
    /**
     * Synchronous success result. The same string, wrapped in single quotes, is what arrives in
     * answers when a handler reports success later.
     */
    private static final String OK = "{\"code\":0}";
    /**
     * Failure result, code -1. It is returned for malformed or missing params and for a missing
     * page context.
     */
    private static final String FAIL = "{\"code\":-1}";

    /**
     * Holds every string handed to the callback, in call order. The tests read it to see results
     * that arrive after invoke has returned.
     */
    private final List<String> answers = new ArrayList<>();
    private final IApiModule.IJSCallback callback = answers::add;
    private FragmentActivity activity;
    /**
     * Kept as the concrete class so tests can read its asked list and set videoMode, minLive and
     * auxiliaryVideoViewFrame directly.
     */
    private LiveRoomCoreImpl room;

    @Before
    public void setUp() {
        activity = HostExample.startPlugin();
        DartsApi.init(new mainapi$$$DartsFactory$$$proxy(), new yymobile_core$$$DartsFactory$$$proxy());
        room = (LiveRoomCoreImpl) CoreManager.getCore(ILiveRoomCore.class);
    }

    @After
    public void tearDown() {
        LoginUtil.signOut();
    }

    /**
     * Invokes method on the "ui" module and returns the synchronous answer. Later answers go to
     * answers through callback.
     */
    private String ui(String method, String param, JsApiParam jsApiParam) {
        return JsBinders.invoke("ui", method, param, callback, jsApiParam);
    }

    private String ui(String method, String param) {
        // Builds a new UiJsParam around the test activity and a fresh HostWebContainer, so no call
        // sees a container used by an earlier call.
        return ui(method, param, new UiJsParam(activity, new HostWebContainer()));
    }

    @Test
    public void liveRoomCallsAreHandedToTheRoom() {
        String p = "{\"id\":7}";
        // Each of these twenty handlers must return OK for a well-formed param. The loop passes
        // method as the assert message, so a failure names the handler.
        for (String method : Arrays.asList("closeActWindow", "openActWindow", "showAct", "onCompetitionAction",
                "buyAtmosphereLampSuccess", "closeGiftPk", "onRefreshTaskSystem", "ys_closeTopWebView",
                "ys_showTopWebView", "closeWeekStarWeb", "onCloseTaskWebDialog", "openLampLikeEdit", "pkCloseRight",
                "showApplyTreasureDialog", "showChuanYunJianBroadcast", "playAnimation", "onStartUpYearPk",
                "setLiveRoomTip", "showTreasureBoxRedPoint", "startDisplay")) {
            assertEquals(method, OK, ui(method, p));
        }
        // The return value is not checked here. Only the "enableGoBackAndCloseModal true" entry it
        // leaves in asked is checked, which makes the 21st entry.
        ui("enableGoBackAndCloseModal", "{\"enable\":true}");
        // Handlers that forward data record their name plus the raw param. The others record the
        // bare name. Several recorded names differ from the JS names: buyAtmosphereLampSuccess
        // becomes onBuyAtmosphereLampSuccess, the ys_ prefix is dropped, and onRefreshTaskSystem
        // becomes refreshTaskSystem.
        assertEquals(Arrays.asList("closeActWindow " + p, "openActWindow " + p, "showAct " + p,
                "onCompetitionAction " + p, "onBuyAtmosphereLampSuccess " + p, "closeGiftPk " + p,
                "refreshTaskSystem " + p, "closeTopWebView", "showTopWebView", "closeWeekStarWeb",
                "closeTaskWebDialog", "openLampLikeEdit", "pkCloseRight", "showApplyTreasureDialog",
                "showChuanYunJianBroadcast " + p, "playAnimation " + p, "startUpYearPk " + p, "setLiveRoomTip " + p,
                "showTreasureBoxRedPoint " + p, "startDisplay " + p, "enableGoBackAndCloseModal true"), room.asked);

        // A param that is not JSON, or a null param, fails before the room is told anything. That
        // is why asked still has 20 + 1 = 21 entries afterwards.
        assertEquals(FAIL, ui("openActWindow", "not json"));
        assertEquals(FAIL, ui("onStartUpYearPk", null));
        assertEquals(21, room.asked.size());
    }

    @Test
    public void channelChangeJoinsTheRoomAndLiveNeedsLoginAndThePlugin() {
        // sid and ssid from the param become long extras on the intent with the LiveRoom action.
        assertEquals(OK, ui("ys_channelChange", "{\"sid\":100,\"ssid\":200}"));
        Intent joined = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.yy.mobile.host.LiveRoom", joined.getAction());
        assertEquals(100L, joined.getLongExtra("sid", 0));
        assertEquals(200L, joined.getLongExtra("ssid", 0));
        // Without sid the channel change fails and no room is joined.
        assertEquals(FAIL, ui("ys_channelChange", "{\"ssid\":200}"));

        // Signed out, checkOpenLive fails and starts the Login action instead.
        assertEquals(FAIL, ui("checkOpenLive", null));
        assertEquals("com.yy.mobile.host.Login", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Once a uid is signed in, the same call succeeds.
        LoginUtil.signIn(42);
        assertEquals(OK, ui("checkOpenLive", null));

        // No other plug-in is installed here: the live plug-in cannot be activated.
        assertEquals(OK, ui("launchLivePlugin", "{\"pluginId\":\"live\",\"action\":\"start\"}"));
        // The call itself answered OK. The plug-in failure arrives afterwards through the
        // callback, quoted.
        assertEquals(Arrays.asList("'" + FAIL + "'"), answers);
        // Without pluginId and action the launch fails at once.
        assertEquals(FAIL, ui("launchLivePlugin", "{}"));
    }

    @Test
    public void roomQueriesAnswerWhatTheRoomWasLastTold() {
        // A room that is not open.
        assertEquals("{\"code\":0,\"data\":0}", ui("getCurrentVideoMode", null));
        // The defaults are: video mode 0, not minimised, no auxiliary frame (so FAIL), parent mode
        // false, and credit pay refused.
        assertEquals("{\"code\":0,\"data\":false}", ui("isMinLive", null));
        assertEquals(FAIL, ui("getAuxiliaryVideoViewFrame", null));
        assertEquals("{\"code\":0,\"data\":false}", ui("isParentMode", "{}"));
        assertEquals(FAIL, ui("YYAnchorCreditPay", "{\"amount\":1}"));

        room.videoMode = 2;
        room.minLive = true;
        // The frame is set in pixels from the density, so the handler's dp answer comes back in
        // whole numbers. For example, top 10*density and bottom 100*density give y 10 and height
        // 90.
        float density = activity.getResources().getDisplayMetrics().density;
        room.auxiliaryVideoViewFrame = new Rect(0, Math.round(10 * density), Math.round(160 * density), Math.round(100 * density));
        assertEquals("{\"code\":0,\"data\":2}", ui("getCurrentVideoMode", null));
        assertEquals("{\"code\":0,\"data\":true}", ui("isMinLive", null));
        assertEquals("{\"code\":0,\"data\":{\"x\":0,\"y\":10,\"width\":160,\"height\":90}}", ui("getAuxiliaryVideoViewFrame", null));
        // A null JsApiParam fails even though a frame is now set.
        assertEquals(FAIL, ui("getAuxiliaryVideoViewFrame", null, null));
    }

    @Test
    public void shakeServiceCallsThePageOnEachShake() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // With no accelerometer registered, enabling the shake service fails.
        assertEquals(FAIL, ui("enableShakeService", "{\"enable\":true}"));

        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        // After the sensor is added, enabling registers a listener on it.
        assertEquals(OK, ui("enableShakeService", "{\"enable\":true}"));
        // A reading of gravity alone on the z axis does not count as a shake, so nothing is called
        // back.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[] {0, 0, SensorManager.GRAVITY_EARTH}).build());
        assertTrue(answers.isEmpty());
        // An x value of 30 counts as a shake, and the page gets exactly one OK through the
        // callback.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[] {30, 0, SensorManager.GRAVITY_EARTH}).build());
        assertEquals(Arrays.asList("'" + OK + "'"), answers);

        // While the service is enabled, switch removes its listener and open true puts one back.
        assertEquals(OK, ui("switchShakeService", "{\"open\":false}"));
        assertEquals(0, shadowSensors.getListeners().size());
        assertEquals(OK, ui("switchShakeService", "{\"open\":true}"));
        assertEquals(1, shadowSensors.getListeners().size());

        // Disabling removes the listener, and a later switch fails because the service is off.
        assertEquals(OK, ui("enableShakeService", "{\"enable\":false}"));
        assertEquals(0, shadowSensors.getListeners().size());
        assertEquals(FAIL, ui("switchShakeService", "{\"open\":true}"));
    }

    @Test
    public void dialogsAnswerTheChosenButton() {
        assertEquals(OK, ui("showTrueLoveAlertDialog", "{\"content\":\"Join the fan group?\"}"));
        // The dialog is shown through the main looper, so the looper must be idled before the
        // dialog can be found.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Join the fan group?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Choosing the positive button is answered as data 1 through the callback.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("'{\"code\":0,\"data\":1}'"), answers);

        // A page in another process: the call runs with that page's activity.
        ui("showParentsModeDialog", "{\"content\":\"Parents mode\"}",
                new BaseCrossProcessApiParam(null, method -> method.onExecuteJsMethod(activity)));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts ParentsModeActivity. The extra's default is true, so a
        // missing extra would fail the assertFalse.
        Intent parentsMode = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParentsModeActivity.class.getName(), parentsMode.getComponent().getClassName());
        assertFalse(parentsMode.getBooleanExtra("IsParentsModeOpen", true));
        // This is the second callback entry; the first came from the true-love dialog.
        assertEquals("'{\"code\":0,\"data\":1}'", answers.get(1));

        // The application context has no activity to show a dialog on, so the call fails. A null
        // param fails too.
        assertEquals(FAIL, ui("showTrueLoveAlertDialog", "{}", new JsApiParam(RuntimeEnvironment.getApplication())));
        assertEquals(FAIL, ui("showParentsModeDialog", "{}", null));
    }
}
