/*
 * Checks FeatureManager.SPStorage, created once BasicConfig holds the application context, across
 * an int write and a later string write under one key.
 */
package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertEquals;

import com.yy.mobile.config.BasicConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureManagerTest {
    @Test
    public void storageKeepsFlagsAndDropsAValueOfAnotherType() {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        FeatureManager.SPStorage storage = new FeatureManager.SPStorage();
        storage.putInt("flag", 3);
        assertEquals(3, storage.getInt("flag", 0));

        storage.putString("flag", "on");
        // After the string write, both reads fall back to their defaults: getInt yields 7 rather
        // than the earlier 3, and getString yields off rather than on.
        assertEquals(7, storage.getInt("flag", 7));
        assertEquals("off", storage.getString("flag", "off"));
    }
}
