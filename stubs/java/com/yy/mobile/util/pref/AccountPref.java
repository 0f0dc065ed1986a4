// Stand-in for the host's per-account preferences, on SharedPreferences named after the uid.
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

public class AccountPref {
    private final SharedPreferences prefs;

    private AccountPref(long uid) {
        prefs = BasicConfig.getInstance().getAppContext().getSharedPreferences("AccountPref_" + uid, Context.MODE_PRIVATE);
    }

    public static AccountPref instance(long uid) {
        return new AccountPref(uid);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
