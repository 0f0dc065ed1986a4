/*
 * Robolectric tests of the "device" JS module, which answers a page with facts about the app,
 * system, carrier and device, and which records audio. Every call goes through JsBinders with a
 * null param and a page param built on the plugin's host activity. The call helper checks that the
 * callback received the returned JSON wrapped in single quotes, then parses it. The values come
 * from state the tests put into Robolectric's shadow package manager, connectivity and telephony
 * services, so each assertion ties one method to the system source it reads.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.HostWebContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceModuleTest {
    /**
     * Grows by one entry per call that answers; call reads only the last entry.
     */
    private final List<String> answers = new ArrayList<>();
    private FragmentActivity host;
    private Application app;

    @Before
    public void setUp() {
        host = HostExample.startPlugin();
        app = RuntimeEnvironment.getApplication();
    }

    /** Calls device.method as a page does; checks the callback got the same answer, quoted. */
    private JsonObject call(String method) {
        String returned = JsBinders.invoke("device", method, null, answers::add, new UiJsParam(host, new HostWebContainer()));
        // Fails if the callback answer differs from the returned string or was never sent, since
        // answers.get would then read an older entry or throw on an empty list.
        assertEquals("'" + returned + "'", answers.get(answers.size() - 1));
        return JsonParser.parseString(returned).getAsJsonObject();
    }

    @Test
    public void appAndSystemCallsAnswerFromThePackageManagerAndSystem() throws Exception {
        // Edits the package info the shadow manager returns for this app, so the version and
        // metadata queries below read these values.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "7.1.0";
        info.versionCode = 71000;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("MEIPAI_CLIENT_ID", "1089867");
        assertEquals("7.1.0", call("appVersion").get("data").getAsString());
        assertEquals(71000, call("appBuild").get("data").getAsInt());
        assertEquals("1089867", call("mpClientId").get("data").getAsString());
        assertEquals("Android", call("systemName").get("data").getAsString());
        assertEquals(Build.VERSION.RELEASE, call("systemVersion").get("data").getAsString());
        assertTrue(call("isMobileYY").get("data").getAsBoolean() && call("isMobileOnePiece").get("data").getAsBoolean());
        assertEquals("Product", call("environment").get("data").getAsString());
        assertEquals(app.getPackageName(), call("getAppId").get("data").getAsString());
        String hdid = call("hdid").get("data").getAsString();
        // hdid must be non-empty and the same across two calls.
        assertTrue(!hdid.isEmpty() && hdid.equals(call("hdid").get("data").getAsString()));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes networkStatus answer "wifi"; with no active network it
        // answers "none".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", call("networkStatus").get("data").getAsString());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("none", call("networkStatus").get("data").getAsString());
    }

    @Test
    public void carrierAndDeviceCallsAnswerFromTelephonyAndWifi() {
        // The phone-state permission is granted first so that the telephony reads below are
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setSimOperatorName("China Mobile");
        shadowOf(tm).setDeviceId("860000000000001");
        shadowOf(tm).setSubscriberId("460001234567890");
        assertEquals("46000", call("carrier").get("data").getAsString());
        assertEquals("China Mobile", call("carrierName").get("data").getAsString());
        assertEquals(Build.MODEL, call("deviceName").get("data").getAsString());
        assertEquals("860000000000001", call("imei").get("data").getAsString());
        assertEquals("460001234567890", call("imsi").get("data").getAsString());
        String mac = call("deviceMac").get("data").getAsString();
        // deviceInfo bundles the single-value answers: its deviceMac, imei and imsi fields equal
        // the data of the separate calls.
        JsonObject all = call("deviceInfo").getAsJsonObject("data");
        assertEquals(mac, all.get("deviceMac").getAsString());
        assertEquals("860000000000001", all.get("imei").getAsString());
        assertEquals("460001234567890", all.get("imsi").getAsString());
    }

    @Test
    public void recordingStartsOnceAndStopAnswersItsFileInTheCache() {
        // A second start while recording answers -1; stop answers the path of a file that exists
        // in the app's cache directory, and a second stop answers -1.
        assertEquals(0, call("startRecordAudio").get("code").getAsInt());
        assertEquals(-1, call("startRecordAudio").get("code").getAsInt());
        File file = new File(call("stopRecordAudio").get("data").getAsString());
        assertEquals(app.getCacheDir(), file.getParentFile());
        assertTrue(file.exists());
        assertEquals(-1, call("stopRecordAudio").get("code").getAsInt());
    }

    @Test
    public void unknownMethodAnswersTheBindersError() {
        // An unknown method returns the binders' error string and sends nothing to the callback,
        // so call() is not used here: its quote and parse checks would fail.
        assertEquals("error:not match the method",
                JsBinders.invoke("device", "battery", null, answers::add, new UiJsParam(host, new HostWebContainer())));
        assertTrue(answers.isEmpty());
    }
}
