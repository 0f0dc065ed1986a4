/*
 * Checks the two-wheel area picker in a bare activity. EntServer is primed with a map of two
 * provinces, and close events on RxBus are recorded. Both wheels are scrolled and settled, and
 * confirm is pressed. The test then reads the stored choice for the page id and the close event.
 * DartsApi.init must run before the dialog is created, so that CoreFactory can resolve
 * IHomepageLiveCore.
 */
package com.yy.mobile.ui.home.navto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.mainapi$$$DartsFactory$$$proxy;
import com.yy.android.sniper.apt.darts.yymobile_core$$$DartsFactory$$$proxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.homeapi.events.ChangeFragmentInMultiLineDirectionEventArgs;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.livedata.NearTabInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class ChooseLocateDialogTest {
    /** Scrolls the wheel so that the row firstVisible + 2 is in the selection row, and lets it settle. */
    private static void scrollTo(ListView wheel, int firstVisible) {
        wheel.setSelection(firstVisible);
        shadowOf(Looper.getMainLooper()).idle();
        // Gets the wheel's own scroll listener through reflection. Calling its idle callback
        // directly makes the wheel settle on the row in the selection slot, since setSelection
        // alone does not report a scroll-state change.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(wheel, "mOnScrollListener");
        listener.onScrollStateChanged(wheel, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void choosingACityStoresItAndClosesThePicker() {
        EntServer.reset();
        DartsApi.init(new mainapi$$$DartsFactory$$$proxy(), new yymobile_core$$$DartsFactory$$$proxy());
        // A LinkedHashMap keeps insertion order, so the provinces appear on the left wheel in the
        // order they are put here.
        Map<String, List<String>> areas = new LinkedHashMap<>();
        areas.put("广东", Arrays.asList("广州", "深圳"));
        areas.put("北京", Arrays.asList("北京"));
        EntServer.reply("IHomepageLiveCore.getAreaMap", areas);
        List<Object> events = new ArrayList<>();
        Disposable subscription = RxBus.getDefault()
                .register(ChangeFragmentInMultiLineDirectionEventArgs.class, true, true).subscribe(events::add);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChooseLocateDialog picker = ChooseLocateDialog.newInstance();
        // The page id is the key under which the confirmed choice is stored and later read back
        // with getNearTabInfo("nearby").
        picker.setPageId("nearby");
        // commitNow attaches the fragment synchronously, so getView() on the next line is already
        // inflated.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        View view = picker.getView();

        scrollTo((ListView) view.findViewById(R.id.near_locate_dialog_left_list), 1);
        scrollTo((ListView) view.findViewById(R.id.near_locate_dialog_right_list), 1);
        view.findViewById(R.id.near_locate_dialog_confirm).performClick();
        subscription.dispose();

        NearTabInfo stored = CoreFactory.getCore(IHomepageLiveCore.class).getNearTabInfo("nearby");
        // With both wheels settled, the picker is expected to have stored "广东" with "深圳" and
        // marked the location as chosen.
        assertEquals(Arrays.asList(true, "广东", "深圳"), Arrays.asList(stored.isChooseLoc, stored.choosePrv, stored.chooseCity));
        ChangeFragmentInMultiLineDirectionEventArgs close = (ChangeFragmentInMultiLineDirectionEventArgs) events.get(0);
        assertSame(picker, close.getFragment());
        // isAdd false on the first event means confirm asked for this same picker fragment to be
        // removed.
        assertFalse(close.isAdd());
    }
}
