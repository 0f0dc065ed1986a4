package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.mainapi$$$DartsFactory$$$proxy;
import com.yy.android.sniper.apt.darts.yymobile_core$$$DartsFactory$$$proxy;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.ent.EntServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void setUp() {
        EntServer.reset();
        DartsApi.init(new mainapi$$$DartsFactory$$$proxy(), new yymobile_core$$$DartsFactory$$$proxy());
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        LoginUtil.signOut();
    }

    @Test
    public void showsAccountRowsOnlyWhenLoggedIn() {
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.msgLayout).getVisibility());
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_setting_chat_invisible).getVisibility());
        assertTrue(((android.view.ViewGroup) loggedOut.findViewById(R.id.ll_item_container)).getChildCount() >= 4);

        LoginUtil.signIn(42);
        SettingActivity loggedIn = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView logout = loggedIn.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        assertEquals("退出登录", logout.getText().toString());
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.msgLayout).getVisibility());
        assertEquals(View.GONE, loggedIn.findViewById(R.id.ll_setting_chat_invisible).getVisibility());
        assertTrue(EntServer.requests().stream().anyMatch(m -> m.type.equals("IProfileCore.requestProfile")));
    }
}
