/*
 * Checks when one HaopinLayout's rating prompt appears in the activity's content view, found by
 * the tag "haoping". The first twenty calls of initHaopingView must add nothing, and the
 * twenty-first must attach it. Its third button must then start the host's AppMarket screen and
 * remove the prompt, and its second must start FeedBack.
 */
package com.yy.mobile.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HaopinLayoutTest {
    @Test
    public void thePromptShowsOnTheTwentyFirstLaunchOfAVersionAndItsButtonsRemoveIt() {
        Application app = RuntimeEnvironment.getApplication();
        BasicConfig.getInstance().setAppContext(app);
        // Robolectric's shadow package manager gives the package a fixed version name, so the run
        // does not depend on the build's own version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.1.0";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup container = home.findViewById(android.R.id.content);
        HaopinLayout haopin = new HaopinLayout(home);
        // The prompt must still be absent after these twenty calls; the single call after the
        // check is the one that must add it.
        for (int launch = 1; launch <= 20; launch++) {
            haopin.initHaopingView();
        }
        assertNull(container.findViewWithTag("haoping"));

        haopin.initHaopingView();
        View prompt = container.findViewWithTag("haoping");
        assertNotNull(prompt);
        // getNextStartedActivity takes the intent out of the shadow's queue, so each assertion
        // sees only the intent its own click started.
        prompt.findViewById(R.id.haopin_btn_3).performClick();
        assertEquals(NavigationUtils.HOST_SCREEN + "AppMarket", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(container.findViewWithTag("haoping"));
        // The prompt is no longer in the container, but this test still holds the view, so its
        // second button can still be clicked.
        prompt.findViewById(R.id.haopin_btn_2).performClick();
        assertEquals(NavigationUtils.HOST_SCREEN + "FeedBack", shadowOf(home).getNextStartedActivity().getAction());
    }
}
