/*
 * Shared set-up for the follow pages' tests. Before each test it clears the stub server, starts
 * the plugin, clears the sent-statistics list and builds a host FragmentActivity. After each test
 * it destroys the host and signs out. Subclasses add fragments with show and use the static
 * helpers to idle the main looper, inspect the next started activity and count requests by type.
 */
package com.yy.mobile.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The set-up the follow tab's page tests share: cores, statistics, a host activity, the routes asked for. */
abstract class FollowPagesTestBase {
    ActivityController<FragmentActivity> controller;
    FragmentActivity activity;
    List<String> stats;

    @Before
    public void setUpHost() {
        EntServer.reset();
        com.yy.mobile.plugin.pluginunionmain.HostExample.startPlugin();
        // stats aliases the statistic core's sent list, so entries the pages log appear in it
        // directly; clearing it drops entries from earlier tests.
        stats = ((HiidoStatisticCoreImpl) CoreManager.getHiidoStatisticCore()).sent;
        stats.clear();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDownHost() {
        controller.pause().stop().destroy();
        // Signing out keeps a sign-in made in one test from carrying into the next.
        LoginUtil.signOut();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <F extends Fragment> F show(F fragment) {
        // commitNow attaches the fragment at once; idling then runs what it posted, such as
        // showing the replies to requests made on creation.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The next page started is login. */
    static boolean loginOpened() {
        // getNextStartedActivity removes the intent it returns, so each check consumes one start
        // and a second check sees the start after it.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started != null && "com.yy.mobile.host.Login".equals(started.getAction());
    }

    /** The next page started is the host's route to the path, as the router hands it on. */
    static boolean routed(String path) {
        android.content.Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started != null && path.equals(started.getStringExtra("path"));
    }

    /**
     * Counts recorded requests whose type equals the given string exactly, such as "3110/3010".
     */
    static int requests(String type) {
        int count = 0;
        for (EntServer.Message message : EntServer.requests()) {
            count += message.type.equals(type) ? 1 : 0;
        }
        return count;
    }
}
