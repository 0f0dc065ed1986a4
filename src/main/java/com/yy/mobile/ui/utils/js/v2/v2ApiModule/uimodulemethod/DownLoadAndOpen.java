/*
 * Starts a download of the page's url through the system DownloadManager and returns at once with
 * the download id as data. A broadcast receiver registered on the application context meanwhile
 * waits for that download to finish. When the completion broadcast for that id arrives, the
 * receiver unregisters itself and starts an ACTION_VIEW activity on the downloaded file with its
 * MIME type. The receiver shares the id and the manager with invoke through final locals.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "downLoadAndOpen": downloads the page's url with the system download manager and, when
 * the download completes, opens the file (an APK opens its installer); data is the download's id.
 * Code -1 when the param can't be read.
 */
public class DownLoadAndOpen {
    private static final String TAG = "JsMethodDownLoadAndOpen";

    @JsMethod(module = "ui", methodName = "downLoadAndOpen")
    public ResultData invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                             @Param(type = ParamType.CONTEXT) Context context,
                             @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            String url = new JSONObject(jsParam).getString("url");
            // The application context, not the page's, holds the receiver, so the receiver is not
            // tied to the page's lifetime.
            final Context appContext = BasicConfig.getInstance().getAppContext();
            final DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
            final long id = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
            MLog.info(TAG, "download " + url + " as " + id);
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    // Completion broadcasts arrive for every download. One with another id, or
                    // with no id (read as -1), is ignored, and the receiver stays registered.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                        return;
                    }
                    appContext.unregisterReceiver(this);
                    Uri file = downloadManager.getUriForDownloadedFile(id);
                    // getUriForDownloadedFile returns null when the download did not succeed, so
                    // nothing is opened; the receiver is already unregistered by then.
                    if (file == null) {
                        MLog.error(TAG, "download " + id + " failed");
                        return;
                    }
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
                    // context, and the read grant lets the viewing app open the content URI.
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(file, downloadManager.getMimeTypeForDownloadedFile(id))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
            };
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // From Android 13 a runtime receiver must declare whether it is exported; below that
            // level the older overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(onComplete, filter, Context.RECEIVER_EXPORTED);
            } else {
                appContext.registerReceiver(onComplete, filter);
            }
            resultData.data = id;
        } catch (Exception e) {
            MLog.error(TAG, "downLoadAndOpen invalid param: " + jsParam);
            resultData.code = -1;
        }
        return resultData;
    }
}
