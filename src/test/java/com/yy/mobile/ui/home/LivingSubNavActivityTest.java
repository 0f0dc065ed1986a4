/*
 * Robolectric test for the sub-navigation page of a live category. It starts the host plugin and
 * sends the plugin entry point a navigation intent carrying a category with three sub-tabs. It
 * then builds LivingSubNavActivity from the intent the host was asked to start. Finally it checks
 * the tab labels, tab switching, the fragment on the third page, the statistics sent and the back
 * button.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.plugin.pluginunionmain.PluginEntryPoint;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.tinyvideo.TinyVideoPlugin;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LivingSubNavActivityTest {
    /**
     * A sub-tab with only its biz key and display name set.
     */
    private static SubLiveNavItem tab(String biz, String name) {
        SubLiveNavItem item = new SubLiveNavItem();
        item.biz = biz;
        item.name = name;
        return item;
    }

    @Test
    public void subNavigationShowsTheTabsOfItsCategory() {
        FragmentActivity host = HostExample.startPlugin();
        LiveNavInfo nav = new LiveNavInfo(1, "game");
        nav.navs = Arrays.asList(tab("idx", "推荐"), tab("lol", "英雄联盟"), tab("shenqu", "神曲"));
        // The first-load entry call is sent before the navigation call.
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("MAIN_PAGE_FIRST_LOAD_TIMECOST"), host, null);
        // sub_nav_tab_id 1 selects the second tab, so the pager must open at position 1, the "lol"
        // tab.
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "TO_SUB_NAV")
                .putExtra("sub_nav_tab_id", 1).putExtra("living_nav_info", nav), host, null);
        // The activity is built from the intent the entry point started on the host, not launched
        // by the host itself.
        LivingSubNavActivity page = Robolectric.buildActivity(LivingSubNavActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) page.findViewById(R.id.sub_top_tab_navs);
        SelectedViewPager pager = (SelectedViewPager) page.findViewById(R.id.pager);
        assertEquals("英雄联盟", ((TextView) tabs.getPositionView(1)).getText().toString());
        assertEquals(1, pager.getCurrentItem());

        tabs.getPositionView(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, pager.getCurrentItem());
        tabs.getPositionView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" form, so
        // this finds the fragment at position 2, the "shenqu" tab.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2") instanceof TinyVideoPlugin.MusicFragment);
        List<String> sent = ((HiidoStatisticCoreImpl) CoreFactory.getCore(IHiidoStatisticCore.class)).sent;
        // The first expected entry joins the category biz "game" and the first tab's biz "idx"
        // with an underscore.
        assertTrue(sent.containsAll(Arrays.asList("50001 game_idx", "50006 game {key1=game}")));

        page.findViewById(R.id.sub_nav_back).performClick();
        // The back control must finish the activity.
        assertTrue(page.isFinishing());
    }
}
