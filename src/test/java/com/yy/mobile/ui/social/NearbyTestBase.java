/*
 * Shared JUnit scaffolding for the Nearby tab's Robolectric tests. Before each test it resets the
 * fake server, starts the plugin host, wipes the common preferences, empties the recorded
 * statistics and builds a resumed host activity. After each test it takes that activity down and
 * signs out. Subclasses then add fragments with show, script the server's replies, advance the
 * main looper with idle, and inspect requests, visible texts and laid-out rows through the static
 * helpers.
 */
package com.yy.mobile.ui.social;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs;
import com.yy.mobile.ui.common.baselist.ItemTypeData;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.social.data.LiveItemInfo;
import com.yymobile.core.social.data.ThreeLiveInfo;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The set-up the Nearby tab's tests share: cores, statistics, a host activity, replies and views. */
abstract class NearbyTestBase {
    /**
     * Kept so tearDownHost can drive the same activity through pause, stop and destroy.
     */
    private ActivityController<FragmentActivity> controller;
    FragmentActivity activity;
    /**
     * The statistics core's own sent list, held by reference, so events sent later appear here
     * without reading it again.
     */
    List<String> stats;

    @Before
    public void setUpHost() {
        EntServer.reset();
        com.yy.mobile.plugin.pluginunionmain.HostExample.startPlugin();
        // Empties the "CommonPref" store so flags written by one test don't carry into the next;
        // commit writes synchronously, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonPref", 0).edit().clear().commit();
        stats = ((HiidoStatisticCoreImpl) CoreManager.getHiidoStatisticCore()).sent;
        // Clearing here drops any events sent while the plugin started, so each test's statistics
        // assertions begin from an empty list.
        stats.clear();
        // setup() takes the activity through create, start, resume and visible, so fragments can
        // be committed to it at once.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDownHost() {
        // Sign-out runs after the activity is destroyed, even when the test never signed in, so
        // the next test starts logged out.
        controller.pause().stop().destroy();
        LoginUtil.signOut();
    }

    /**
     * Advances the paused main looper's clock by the given time and runs every task due in that
     * window; e.g. idle(3000) runs a runnable posted with a 3000 ms delay.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <F extends Fragment> F show(F fragment) {
        // commitNow adds the fragment synchronously into the content frame; the 100 ms idle then
        // runs any work the fragment posted to the main thread.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(100);
        return fragment;
    }

    /**
     * Counts the recorded server requests whose type equals the given one exactly; the result is 0
     * when none match.
     */
    static int requests(String type) {
        int count = 0;
        for (EntServer.Message message : EntServer.requests()) {
            count += message.type.equals(type) ? 1 : 0;
        }
        return count;
    }

    static ItemTypeData<Object> row(int moduleType, Object data) {
        ItemTypeData<Object> row = new ItemTypeData<>(moduleType);
        row.data = data;
        return row;
    }

    static LiveItemInfo live(long sid, String name) {
        LiveItemInfo info = new LiveItemInfo();
        info.sid = sid;
        info.ssid = sid;
        // The ids derived from sid keep items distinct: sid 5 gives ssid 5 and uid 50.
        info.uid = sid * 10;
        info.name = name;
        info.desc = name + " live";
        info.type = 1;
        return info;
    }

    /**
     * Three consecutive sids fill one triple row: three(10) holds L10 at sid 10, M10 at sid 11 and
     * R10 at sid 12.
     */
    static ThreeLiveInfo three(long sid) {
        ThreeLiveInfo three = new ThreeLiveInfo();
        three.left = live(sid, "L" + sid);
        three.middle = live(sid + 1, "M" + sid);
        three.right = live(sid + 2, "R" + sid);
        return three;
    }

    /** The server answers each nearby live page with these rows. */
    static void replyNearByLive(boolean isLast, ItemTypeData... rows) {
        // The rows are copied into a resizable ArrayList, because the list from Arrays.asList
        // alone is fixed-size and throws on add or remove.
        EntServer.reply("INearCore.requestNearByLive",
                new ISocialCoreClient_onRequestNearByLive_EventArgs(new ArrayList<>(Arrays.asList(rows)), isLast));
    }

    /** The texts shown under the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE adds nothing, and the recursion stops here, so the children
        // of an INVISIBLE or GONE group are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, so the texts come out in the order of the layout
                // tree.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The list's rows laid out, as the views' classes. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // Only children the RecyclerView currently has attached are returned, so rows scrolled off
        // screen or not yet laid out are absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
