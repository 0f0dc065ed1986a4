/*
 * Exercises the label page from navigation to paging. The test primes a 30-row first page, opens
 * the page through a routing URI and checks the title, the rows and the statistic event. It then
 * primes a 2-row page, scrolls to the end and checks the two label requests and the grown list.
 * setUp resets EntServer, so requests() holds only this test's traffic.
 */
package com.yy.mobile.ui.home.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.rest.base.UriRouter;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.livedata.LineData;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LivingLabelPageTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        EntServer.reset();
        host = HostExample.startPlugin();
    }

    /**
     * Builds a label-page reply with rows named "Live from" to "Live from+count-1". For example,
     * part(30, 2, 1) gives "Live 30" and "Live 31" with isLast 1. The tag is the same one the test
     * expects to see echoed in each request.
     */
    private static ILiveCoreClient_onRequestLabelPage_EventArgs part(int from, int count, int isLast) {
        List<LineData> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            rows.add(new LineData("Live " + i));
        }
        return new ILiveCoreClient_onRequestLabelPage_EventArgs(rows, isLast, "fragment_tag_label");
    }

    /**
     * Depth-first, pre-order search that returns the first RecyclerView at or under view, or null
     * if there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof check in the loop condition keeps leaf views out of the loop, so the cast
        // to ViewGroup is only applied to real groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<Object> labelRequests() {
        List<Object> asked = new ArrayList<>();
        for (EntServer.Message request : EntServer.requests()) {
            if (request.type.equals("IHomepageLiveCore.requestLabelPage")) {
                // Each body is turned into a List because assertEquals compares arrays by
                // identity, while lists compare element by element.
                asked.add(Arrays.asList((Object[]) request.body));
            }
        }
        return asked;
    }

    @Test
    public void labelPageShowsTheLabelsLivesAndPages() {
        EntServer.reply("IHomepageLiveCore.requestLabelPage", part(0, 30, 0));
        // The label "game" and the "2" in this URI come back as the bar title and as key1/key2 of
        // the statistic event.
        UriRouter.navTo(host, Uri.parse("yymobile://YY5LiveIndex/labelList/game/2"));
        LivingLabelPageActivity page = Robolectric.buildActivity(LivingLabelPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Runs the posted main-thread work so the primed first page reaches the list before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup bar = (ViewGroup) page.findViewById(R.id.living_label_page_bar);
        assertEquals("game", ((TextView) bar.getChildAt(1)).getText().toString());
        RecyclerView list = find(page.findViewById(R.id.living_label_page_content));
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("Live 0", ((TextView) list.getChildAt(0)).getText().toString());
        assertTrue(((HiidoStatisticCoreImpl) CoreFactory.getCore(IHiidoStatisticCore.class)).sent.contains("52201 0001 {key1=game, key2=2}"));

        EntServer.reply("IHomepageLiveCore.requestLabelPage", part(30, 2, 1));
        // Scrolls far past the content to reach the last row, which is what makes the page ask for
        // the next page.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();

        // One request at open for page 1 and one after the scroll for page 2. The page stops there
        // because the second reply had isLast set to 1.
        assertEquals(Arrays.asList(Arrays.asList("game", 1, 0, "fragment_tag_label"), Arrays.asList("game", 2, 0, "fragment_tag_label")),
                labelRequests());
        assertEquals(32, list.getAdapter().getItemCount());
    }
}
