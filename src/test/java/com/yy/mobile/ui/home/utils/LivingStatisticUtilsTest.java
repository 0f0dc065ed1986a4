/*
 * Checks the room-click statistic. One click is sent with a sub-nav item and one with a null sub
 * item, and exactly one event is expected, so the null-sub call sends nothing. key1 joins the two
 * biz values ("game_hot"), and key6 appends the fourth argument ("game_hot_7"). The 0L argument
 * shows up as an empty key8.
 */
package com.yy.mobile.ui.home.utils;

import static org.junit.Assert.assertEquals;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.mainapi$$$DartsFactory$$$proxy;
import com.yy.android.sniper.apt.darts.yymobile_core$$$DartsFactory$$$proxy;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LivingStatisticUtilsTest {
    @Test
    public void aRoomClickIsSentAsEvent50002WithThePageIdAndItsKeys() {
        // Initialises DartsApi so CoreFactory can resolve the statistic core whose sent list is
        // read below.
        DartsApi.init(new mainapi$$$DartsFactory$$$proxy(), new yymobile_core$$$DartsFactory$$$proxy());
        LiveNavInfo nav = new LiveNavInfo();
        nav.biz = "game";
        SubLiveNavItem sub = new SubLiveNavItem();
        sub.biz = "hot";

        LivingStatisticUtils.INSTANCE.sendStatisticForClick(nav, sub, 1114, 7, "88", 3, 34L, 0L, "1", "live");
        LivingStatisticUtils.INSTANCE.sendStatisticForClick(nav, null, 1114, 7, "88", 3, 34L, 0L, "1", "live");

        assertEquals(Collections.singletonList("50002 0001 {key1=game_hot, key2=1114, key3=7, key4=88, key5=3, "
                        + "key6=game_hot_7, key7=34, key8=, key9=1, key10=live}"),
                ((HiidoStatisticCoreImpl) CoreFactory.getCore(IHiidoStatisticCore.class)).sent);
    }
}
