// Stand-in for the host's feature-flag storage interface, which a module implements to keep its flags.
package com.duowan.mobile.main.feature;

public interface FeatureStorage {
    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    boolean isDebug();
}
