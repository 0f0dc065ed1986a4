/*
 * Connects the feature-flag library to the app's "Settings" SharedPreferences and registers the
 * pluginunionmain feature map. Reads catch any Throwable, remove the key and return the caller's
 * default, so one stored value of the wrong type fails once and then reads cleanly. Writes use
 * apply, so they complete in the background and report no result.
 */
package com.yy.mobile.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.mobile.main.feature.FeatureStorage;
import com.duowan.mobile.main.feature.Features;
import com.duowan.mobile.main.feature.FeaturesFactory;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionmain.BuildConfig;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.util.log.MLog;

public class FeatureManager {

    private static final String TAG = "FeatureManager";

    public static void init() {
        // The storage and factory are set before the feature map is added.
        Features.init(new SPStorage(), new FeaturesFactory());
        Features.addFeatureMap("pluginunionmain");
    }

    public static class SPStorage implements FeatureStorage{

        private SharedPreferences storage(){
            // Fetched again on every call instead of being cached in a field.
            return SharedPreferencesUtils.getSharedPreferences(BasicConfig.getInstance().getAppContext(), "Settings", Context.MODE_PRIVATE);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            // 读取出错时清除该键并返回默认值
            try {
                // A key stored with another type, for example a string read here as an int, makes
                // SharedPreferences throw ClassCastException; the key is then removed, so the next
                // read returns the default without throwing.
                return storage().getInt(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
            }
            return defaultValue;
        }

        @Override
        public String getString(String key, String defaultValue) {
            try {
                return storage().getString(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
            }
            return defaultValue;
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            try {
                return storage().getBoolean(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
            }
            return defaultValue;
        }

        @Override
        public void putInt(String key, int value) {
            // apply queues the write and returns at once; a read straight after sees the new value
            // in memory.
            storage().edit().putInt(key, value).apply();
        }

        @Override
        public void putString(String key, String value) {
            storage().edit().putString(key, value).apply();
        }

        @Override
        public void putBoolean(String key, boolean value) {
            storage().edit().putBoolean(key, value).apply();
        }

        @Override
        public boolean isDebug() {
            // Debug mode follows this plugin's build config.
            return BuildConfig.DEBUG;
        }

        private void clearKey(String key){
            storage().edit().remove(key).apply();
            // Each removal is logged at error level with the key, so cleared values can be traced.
            MLog.error(Integer.valueOf(6), "FeatureManager", "clear key:" + key);
        }
    }
}
