/*
 * Exercises the device-facing "ui" handlers (share, screen metrics, clipboard, toasts, package
 * checks, dialogs, intents, downloads and the picture taker) by calling them through
 * JsBinders.invoke as a page would. Each test starts a fresh activity and wraps it in a UiJsParam.
 * The call helper reads the page field at call time, so a test can swap in a param built on the
 * application context to reach the failure path. Synchronous results are compared directly; later
 * ones collect in answers, wrapped in single quotes. started and pictureTaker read back what the
 * handlers launched.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.share.SpdtShareAction;
import com.yy.mobile.ui.webview.HostWebContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The "ui" JS handlers that work on the device, called as a web page calls them. */
@RunWith(RobolectricTestRunner.class)
public class UiDeviceHandlersTest {
    /**
     * Receives every asynchronous answer, and failure reports as well, in call order.
     */
    private final List<String> answers = new ArrayList<>();
    private FragmentActivity host;
    /**
     * Not final: tests replace it to call handlers without an activity.
     */
    private UiJsParam page;

    @Before
    public void setUp() {
        host = HostExample.startPlugin();
        page = new UiJsParam(host, new HostWebContainer());
    }

    private String call(String method, String param) {
        // Uses whichever page is current, with answers::add as the callback.
        return JsBinders.invoke("ui", method, param, answers::add, page);
    }

    private static Intent started() {
        // Takes the oldest activity started on the application that has not been read yet. Each
        // read consumes one, so calls must be read back in the order they were made.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shareRecordsTheShareAndFailsWithoutAPage() {
        SpdtShareAction shareAction = Spdt.of(SpdtShareAction.class);
        // Cleared first, so the size check below counts only this test's share.
        shareAction.shared.clear();
        assertEquals("{\"code\":0}", call("share", "{\"title\":\"t\",\"content\":\"c\",\"shareUrl\":\"u\",\"imageUrl\":\"i\"}"));
        // The four fields are recorded in order title, content, shareUrl, imageUrl, joined by '|'.
        assertEquals("[t|c|u|i]", shareAction.shared.toString());

        // With only the application context and no container, share fails synchronously and
        // through the callback, and nothing is recorded.
        page = new UiJsParam(RuntimeEnvironment.getApplication(), null);
        assertEquals("{\"code\":-1}", call("share", "{\"title\":\"t\"}"));
        assertEquals("['{\"code\":-1}']", answers.toString());
        assertEquals(1, shareAction.shared.size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeInDpAndPixelsAndOrientation() {
        // 360x640 dp at xhdpi (density 2) gives 720x1280 px. screenWidthHeight also answers in
        // pixels. The height is larger, so the orientation is portrait.
        assertEquals("{\"code\":0,\"data\":{\"width\":360,\"height\":640}}", call("getScreenSize", null));
        assertEquals("{\"code\":0,\"data\":{\"width\":720,\"height\":1280}}", call("getScreenSizePX", null));
        assertEquals("{\"code\":0,\"data\":{\"width\":720,\"height\":1280}}", call("screenWidthHeight", null));
        assertEquals("{\"code\":0,\"data\":\"portrait\"}", call("getOrientation", null));
    }

    @Test
    public void clipboardToastLogAndPackageQueries() {
        // The text ends up as the first item of the primary clip.
        assertEquals("{\"code\":0}", call("copyText", "{\"text\":\"room 42\"}"));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        call("toast", "{\"text\":\"hello\"}");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // This call needs no param and shows a fixed text.
        call("onExchangeSuccessToast", null);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // The host's own package counts as installed; an unknown name does not.
        String own = "{\"packageName\":\"" + host.getPackageName() + "\"}";
        assertEquals("{\"code\":0,\"data\":true}", call("checkIsInstall", own));
        assertEquals("{\"code\":0,\"data\":false}", call("checkIsInstall", "{\"packageName\":\"com.example.none\"}"));
        // Any param, even one that is not JSON, is accepted and answered OK.
        assertEquals("{\"code\":0}", call("onOutputPageLog", "page says hi"));
        // Cleared so the next assertion sees only the two channel answers.
        answers.clear();
        // channeltype answers an empty string in data and channelid fails. Both also report
        // through the callback.
        assertEquals("{\"code\":0,\"data\":\"\"}", call("channeltype", null));
        assertEquals("{\"code\":-1}", call("channelid", null));
        assertEquals("['{\"code\":0,\"data\":\"\"}', '{\"code\":-1}']", answers.toString());
    }

    @Test
    public void dialogsAnswerTheChosenButtonThroughTheCallback() {
        // Each dialog is answered by the button chosen. In order: ok-cancel positive gives "ok",
        // the plain alert gives bare code 0, the three-button neutral gives 1, action-sheet item 1
        // gives 1, and picker item 2 gives 2.
        call("openOkCancelDialog", "{\"content\":\"sure?\"}");
        click(AlertDialog.BUTTON_POSITIVE);
        call("showAlertDialog", "{\"title\":\"t\",\"content\":\"done\"}");
        click(AlertDialog.BUTTON_POSITIVE);
        call("showThreeButtonDialog", "{\"content\":\"which?\",\"buttons\":[\"a\",\"b\",\"c\"]}");
        click(AlertDialog.BUTTON_NEUTRAL);
        call("showActionSheet", "{\"items\":[\"copy\",\"report\"]}");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        call("showPicker", "{\"items\":[\"1\",\"2\",\"3\"]}");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("['{\"code\":0,\"data\":\"ok\"}', '{\"code\":0}', '{\"code\":0,\"data\":1}', "
                + "'{\"code\":0,\"data\":1}', '{\"code\":0,\"data\":2}']", answers.toString());

        // show true opens a ProgressDialog, and show false on the next call dismisses the same
        // dialog.
        call("showProgressWindow", "{\"show\":true,\"content\":\"loading\"}");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        call("showProgressWindow", "{\"show\":false}");
        assertFalse(progress.isShowing());
    }

    private static void click(int button) {
        // Idles the main looper after the click so answers posted there reach the callback before
        // the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void intentsOpenBrowserSettingsRoutesAndWebPages() {
        call("gotoBrowser", "{\"url\":\"https://a.example/x\"}");
        Intent browser = started();
        // gotoBrowser starts ACTION_VIEW with the url as the intent data.
        assertEquals(Intent.ACTION_VIEW + " https://a.example/x", browser.getAction() + " " + browser.getDataString());
        call("openSettings", null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
        call("openNotificationPermission", "{}");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());
        call("goto", "{\"uri\":\"yymobile://Channel/Live/1\"}");
        Intent router = started();
        // goto hands the uri to the UriRouter action as intent data.
        assertEquals("com.yy.mobile.host.UriRouter yymobile://Channel/Live/1", router.getAction() + " " + router.getDataString());
        call("openMeiPaiRouteUrl", "{\"url\":\"mtmv://page\"}");
        assertEquals("mtmv://page", started().getDataString());
        call("MiWebUri", "{\"uri\":\"mi://web\"}");
        assertEquals("mi://web", started().getDataString());
        call("toJSSupportedWebView", "{\"url\":\"https://a.example/y\",\"title\":\"Y\"}");
        Intent web = started();
        // toJSSupportedWebView passes url and title as extras, not as data.
        assertEquals("com.yy.mobile.host.WebView https://a.example/y Y", web.getAction() + " " + web.getStringExtra("url") + " " + web.getStringExtra("title"));
        call("previewPhoto", "{\"urls\":[\"https://a.example/0.jpg\",\"https://a.example/1.jpg\"],\"index\":1}");
        Intent preview = started();
        assertEquals("https://a.example/1.jpg image/*", preview.getDataString() + " " + preview.getType());

        // The result holds the download id. Stripping every non-digit keeps it:
        // {"code":0,"data":5} becomes "05", which parses as 5.
        String download = call("downLoadAndOpen", "{\"url\":\"https://a.example/app.apk\"}");
        long id = Long.parseLong(download.replaceAll("\\D", ""));
        DownloadManager downloads = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://a.example/app.apk", shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
    }

    @Test
    public void photoFromThePictureTakerReachesThePage() {
        // Each pictureTaker check reads the take-photo method and the act style set by the
        // handler. openCameraOrAlbum with type 1 gives 1/1, the common variant 2/2, ForUrl 2/5 and
        // a bare openCameraOrAlbum 2/1.
        call("openCameraOrAlbum", "{\"type\":1}");
        assertEquals("PictureTakerActivity 1/1", pictureTaker(Activity.RESULT_OK, "/photos/p.jpg"));
        call("openCameraOrAlbumCommon", "{}");
        assertEquals("PictureTakerActivity 2/2", pictureTaker(Activity.RESULT_CANCELED, null));
        call("openCameraOrAlbumForUrl", null);
        assertEquals("PictureTakerActivity 2/5", pictureTaker(Activity.RESULT_OK, "/photos/p.jpg"));
        call("openCameraOrAlbum", "{}");
        assertEquals("PictureTakerActivity 2/1", pictureTaker(PictureTakerActivity.RESULT_FAIL, null));
        assertEquals("['{\"code\":0,\"data\":\"/photos/p.jpg\"}', '{\"code\":-1}', "
                + "'{\"code\":0,\"data\":\"file:///photos/p.jpg\"}', '{\"code\":-1}']", answers.toString());

        // Without an activity the call fails, and nothing is started for a result.
        page = new UiJsParam(RuntimeEnvironment.getApplication(), null);
        assertEquals("{\"code\":-1}", call("openCameraOrAlbum", "{}"));
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    /** The picture taker that the page's activity started for a result, finished with the given result. */
    private String pictureTaker(int resultCode, String path) {
        // Takes the picture taker that the host activity started for a result.
        ShadowActivity.IntentForResult taker = shadowOf(host).getNextStartedActivityForResult();
        // Delivers the result as if the picture taker had finished. A null path sends no data
        // intent.
        shadowOf(host).receiveResult(taker.intent, resultCode, path == null ? null
                : new Intent().putExtra(PictureTakerActivity.PHOTO_PATH, path));
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps only the simple class name, then appends the two extras as method/style.
        return taker.intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                + taker.intent.getIntExtra("take_photo_method_key", 0) + "/" + taker.intent.getIntExtra("act_style_key", 0);
    }

    @Test
    public void binderAnswersNullAndUnknownNamesAndMalformedParams() {
        // A null method name returns null, while an unknown name returns an error string instead
        // of JSON.
        assertNull(call(null, "{}"));
        assertEquals("error:not match the method", call("noSuchMethod", "{}"));
        // A param that is not JSON fails before any dialog is built, which the last line confirms.
        assertEquals("{\"code\":-1}", call("share", "{not json"));
        assertEquals("{\"code\":-1}", call("copyText", "{not json"));
        assertEquals("{\"code\":-1}", call("showAlertDialog", "{not json"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void crossProcessCallRunsWithTheDelegatesActivity() {
        List<String> ran = new ArrayList<>();
        // The delegate records that it ran, then runs the method with the host activity.
        BaseCrossProcessApiParam crossProcess = new BaseCrossProcessApiParam(RuntimeEnvironment.getApplication(), method -> {
            ran.add("run");
            method.onExecuteJsMethod(host);
        });
        // A cross-process call returns null, and the delegate ran exactly once.
        assertNull(JsBinders.invoke("ui", "goto", "{\"uri\":\"yymobile://Channel/Live/1\"}", answers::add, crossProcess));
        assertEquals("[run]", ran.toString());
        Intent router = started();
        assertEquals("com.yy.mobile.host.UriRouter yymobile://Channel/Live/1", router.getAction() + " " + router.getDataString());
        // The router intent carries no FLAG_ACTIVITY_NEW_TASK; it was started from the delegate's
        // activity, not from the application context in the param.
        assertEquals(0, router.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
