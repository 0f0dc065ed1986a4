package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

/**
 * The shake service the web pages share: a page enables it with its callback, which is called on
 * each shake of the device (at most once a second), and it can be switched off and on again while
 * enabled.
 */
@DartsRegister(dependent = IJsMethodPluginCore.class)
public class JsMethodPluginCoreImpl extends AbstractBaseCore implements IJsMethodPluginCore {
    private static final String TAG = "JsMethodPluginCoreImpl";
    /** Acceleration beyond gravity, in m/s², that counts as a shake. */
    private static final float SHAKE_ACCELERATION = 12f;
    private static final long SHAKE_INTERVAL_MS = 1000;

    private IApiModule.IJSCallback mShakeCallback;
    /**
     * Starting one interval back means the very first shake passes the time check at once.
     */
    private long mLastShakeTime = -SHAKE_INTERVAL_MS;

    private final SensorEventListener mShakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // The reading includes gravity, so a device at rest gives about 9.81 and a result near
            // 0. Only a jolt more than 12 m/s² beyond gravity counts.
            double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
            long now = SystemClock.elapsedRealtime();
            // One shake raises many sensor events; the 1 s gap turns them into a single callback.
            if (acceleration > SHAKE_ACCELERATION && now - mLastShakeTime >= SHAKE_INTERVAL_MS && mShakeCallback != null) {
                mLastShakeTime = now;
                MLog.info(TAG, "shake " + acceleration);
                // The page gets an empty ResultData as JSON inside single quotes.
                mShakeCallback.invokeCallback("'" + JsonParser.toJson(new ResultData()) + "'");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public boolean enableShakeService(boolean enable, IApiModule.IJSCallback callback) {
        // Disabling drops the callback, so switchShakeService can't turn listening back on until a
        // page enables the service again.
        mShakeCallback = enable ? callback : null;
        return listen(enable);
    }

    @Override
    public boolean switchShakeService(boolean open) {
        // Only a page that enabled the service has a callback to answer.
        if (mShakeCallback == null) {
            return false;
        }
        return listen(open);
    }

    /** Stops listening, then listens again when on; false when the device has no accelerometer. */
    private boolean listen(boolean on) {
        SensorManager sensorManager = (SensorManager) BasicConfig.getInstance().getAppContext()
                .getSystemService(Context.SENSOR_SERVICE);
        // Unregistering first leaves at most one registration, however often this is called.
        sensorManager.unregisterListener(mShakeListener);
        if (!on) {
            return true;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // This is false both without an accelerometer and when the registration fails.
        return accelerometer != null
                && sensorManager.registerListener(mShakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }
}
