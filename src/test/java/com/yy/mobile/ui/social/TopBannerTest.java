/*
 * Robolectric test of the top banner. It feeds the banner three items, then steps the main looper
 * in 3000 ms jumps to watch the banner rotate through them and back to the first. Along the way it
 * checks the dot group, the enter button's label and visibility, the description, and the
 * selection and click listeners. It ends by stopping auto-scroll and then clearing the data, which
 * empties and hides the dots.
 */
package com.yy.mobile.ui.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.home.module.TopBanner;
import com.yy.mobile.ui.home.module.TopBannerGallery;
import com.yymobile.core.live.livedata.BannerItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopBannerTest extends NearbyTestBase {

    /**
     * Builds one banner item; dataText is "text " plus the id, which the description view is
     * expected to show while that item is selected.
     */
    private static BannerItemInfo item(int id, int dataType, String url) {
        BannerItemInfo info = new BannerItemInfo();
        info.id = id;
        info.dataType = dataType;
        info.url = url;
        info.dataText = "text " + id;
        return info;
    }

    @Test
    public void bannerRotatesAndItsButtonAndPicturesOpenTheirItem() {
        TopBanner banner = new TopBanner(activity);
        activity.setContentView(banner);
        List<Integer> selected = new ArrayList<>();
        List<Integer> clicked = new ArrayList<>();
        banner.setOnItemSelectedListener((parent, view, position) -> selected.add(position));
        banner.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
        // The three items carry dataType 1, 2 and 0, and the assertions below tie them, in that
        // order, to the button's two labels and then to a hidden button.
        banner.setData(Arrays.asList(item(1, 1, "https://example.com/live?id=1"), item(2, 2, "/Live/Preview"), item(3, 0, "")), 1006);
        idle(100);

        RadioGroup dots = banner.findViewById(R.id.living_banner_radiogroup);
        TextView button = banner.findViewById(R.id.banner_enter_live_btn);
        TextView desc = banner.findViewById(R.id.banner_enter_live_btn_left);
        assertEquals(3, dots.getChildCount());
        assertEquals(Arrays.asList(0), selected);
        // The checked id moves through 0x1234, 0x1235 and 0x1236 as the items advance, then
        // returns to 0x1234 after the third item.
        assertEquals(0x1234, dots.getCheckedRadioButtonId());
        assertEquals("直播中", button.getText().toString());
        assertEquals("text 1", desc.getText().toString());
        button.performClick();
        // Clicking the button starts an activity whose "path" extra is the selected item's url.
        assertEquals("https://example.com/live?id=1", shadowOf(activity).getNextStartedActivity().getStringExtra("path"));

        // Each 3000 ms idle advances the banner by one item, and the selection listener records
        // each new position.
        idle(3000);
        assertEquals(Arrays.asList(0, 1), selected);
        assertEquals(0x1235, dots.getCheckedRadioButtonId());
        assertEquals("预告", button.getText().toString());

        idle(3000);
        assertEquals(0x1236, dots.getCheckedRadioButtonId());
        // The item with dataType 0 hides the enter button instead of labelling it.
        assertEquals(View.GONE, button.getVisibility());
        // Clicking the first child of the gallery's current view reports position 2, the third
        // item, to the click listener.
        TopBannerGallery gallery = banner.findViewById(R.id.banner_gallery);
        ((android.view.ViewGroup) gallery.getCurrentView()).getChildAt(0).performClick();
        assertEquals(Arrays.asList(2), clicked);

        idle(3000);
        // After the third item the rotation wraps back to the first.
        assertEquals(0x1234, dots.getCheckedRadioButtonId());
        banner.endAutoScroll();
        idle(3000);
        // No position is added after endAutoScroll, so the list stays 0, 1, 2, 0.
        assertEquals(Arrays.asList(0, 1, 2, 0), selected);

        // An empty list removes every dot and hides the dot group.
        banner.setData(new ArrayList<BannerItemInfo>(), 1006);
        idle(3000);
        assertEquals(0, dots.getChildCount());
        assertEquals(View.GONE, dots.getVisibility());
    }
}
