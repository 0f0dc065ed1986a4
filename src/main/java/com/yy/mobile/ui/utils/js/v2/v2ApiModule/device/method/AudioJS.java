/*
 * One recorder and its file are the state the calls share. startRecordAudio sets both and clears
 * them again if setup throws; stopRecordAudio and release clear them when done. A non-null
 * recorder therefore means a recording is under way. Start refuses while it is set and stop
 * refuses while it is null, so at most one recording runs per instance and calls must come as
 * start, then stop.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.media.MediaRecorder;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.io.File;

/**
 * Handles the microphone recording of the "device" JS module: start records into a file in the
 * app's cache, stop ends it and answers the file's path. Each answers a ResultData as JSON,
 * returned and sent to the callback; code is -1 when it can't start or there is nothing to stop.
 * A recording still running when the page goes is ended in release().
 */
public class AudioJS implements JsLifecycleProvider {
    private static final String TAG = "JsMethodAudioJS";

    private MediaRecorder recorder;
    private File file;

    @JsMethod(module = "device", methodName = "startRecordAudio")
    public String startRecordAudio(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        if (recorder != null) {
            MLog.warn(TAG, "startRecordAudio: already recording %s", file);
            resultData.code = -1;
            return answer(resultData, callback);
        }
        try {
            // createTempFile adds a random part between "record" and ".m4a", so each recording
            // gets its own file in the cache dir.
            file = File.createTempFile("record", ".m4a", BasicConfig.getInstance().getAppContext().getCacheDir());
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare and start. Setting the encoder before the format throws
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            MLog.info(TAG, "startRecordAudio: %s", file);
        } catch (Exception e) {
            MLog.error(TAG, "startRecordAudio failed: %s", e);
            // Any step above may throw, so whatever was created is undone: the recorder is
            // released and the file removed. Leaving both null lets a later start go ahead.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            if (file != null) {
                file.delete();
                file = null;
            }
            resultData.code = -1;
        }
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "stopRecordAudio")
    public String stopRecordAudio(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        if (recorder == null) {
            MLog.warn(TAG, "stopRecordAudio: not recording");
            resultData.code = -1;
            return answer(resultData, callback);
        }
        try {
            recorder.stop();
            resultData.data = file.getAbsolutePath();
        } catch (RuntimeException e) {
            // Stopping before any audio came leaves no valid file.
            MLog.error(TAG, "stopRecordAudio failed: %s", e);
            file.delete();
            resultData.code = -1;
        } finally {
            // Runs whether stop succeeded or threw, so the next start is never refused by a stale
            // recorder.
            recorder.release();
            recorder = null;
            file = null;
        }
        return answer(resultData, callback);
    }

    @Override
    public void release() {
        if (recorder != null) {
            try {
                // Stop can throw here as well; the recorder is still released. The file stays on
                // disk.
                recorder.stop();
            } catch (RuntimeException e) {
                MLog.error(TAG, "release: stop failed: %s", e);
            }
            recorder.release();
            recorder = null;
            file = null;
        }
    }

    /**
     * The same JSON is returned and, wrapped in single quotes, sent to the callback.
     */
    private static String answer(ResultData resultData, IApiModule.IJSCallback callback) {
        String resultJson = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + resultJson + "'");
        }
        return resultJson;
    }
}
