/*
 * Drives SettingActivity under Robolectric, with EntServer reset and the plug-in host started
 * before each test, and with login, the live-plug-in core and the service environment restored
 * after it. Small helpers open a fully set-up activity, read the statistics HiidoStatisticCoreImpl
 * has sent, click a view and take the Intent it started, pick a row of ll_item_container by
 * position, and confirm the latest alert dialog. The tests check which rows show for each login
 * state, that switches persist, that cleaning and logout ask first, where rows navigate, and how
 * the activity follows login events and its route.
 */
package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.HostExample;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.BaseEnv;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.LinkUriProvider;
import com.yymobile.core.UriProvider;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /** The live plug-in's core while a test has it loaded; null (not loaded) otherwise. */
    private static ILivePluginCore livePlugin;

    @Before
    public void setUp() {
        EntServer.reset();
        HostExample.startPlugin();
    }

    /**
     * Undoes what tests change: the sign-in, the live-plug-in core that
     * togglesAreStoredInPreferences installs, and the service setting that the environment test
     * moves away from Product.
     */
    @After
    public void tearDown() {
        LoginUtil.signOut();
        livePlugin = null;
        BaseEnv.instance().setSvcSetting(BaseEnv.SvcSetting.Product);
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Tests only ask whether an entry is in this list, so neither the order nor the number of sent
     * events is checked.
     */
    private static List<String> statistics() {
        return ((HiidoStatisticCoreImpl) CoreFactory.getCore(IHiidoStatisticCore.class)).sent;
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when nothing was
     * started, so each click must be checked against the start it caused.
     */
    private static Intent click(SettingActivity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Rows are found by position: tests rely on index 0 opening the environment screen, index 1
     * being clean cache, and the last row opening the contact-us page.
     */
    private static View item(SettingActivity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.ll_item_container)).getChildAt(index);
    }

    /**
     * Idling the main looper after the positive click runs whatever the click queued there, so the
     * caller can assert its effects straight away.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAccountRowsOnlyWhenLoggedIn() {
        // Logged out, the logout, message and unbind-channel rows are hidden while the
        // invisible-login row shows, and the item container still holds at least four rows.
        SettingActivity loggedOut = open();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.msgLayout).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.ll_to_remove_bind_channel).getVisibility());
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_setting_chat_invisible).getVisibility());
        assertTrue(((ViewGroup) loggedOut.findViewById(R.id.ll_item_container)).getChildCount() >= 4);

        // The sign-in and both replies are ready before open(); the third argument, 888, is the
        // value tv_play_channel must show, and the invisible-login row must then be hidden.
        LoginUtil.signIn(42);
        EntUserInfo user = new EntUserInfo();
        user.uid = 42;
        EntServer.reply("IProfileCore.requestProfile", user);
        EntServer.reply("IMobileLiveCore.getChannelIdByUidReq", new IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs(0, 12345678, 888));
        SettingActivity loggedIn = open();
        shadowOf(Looper.getMainLooper()).idle();
        TextView logout = loggedIn.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        assertEquals("退出登录", logout.getText().toString());
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.msgLayout).getVisibility());
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.ll_parents_mode).getVisibility());
        assertEquals(View.GONE, loggedIn.findViewById(R.id.ll_setting_chat_invisible).getVisibility());
        assertEquals("888", ((TextView) loggedIn.findViewById(R.id.tv_play_channel)).getText().toString());
    }

    @Test
    public void togglesAreStoredInPreferences() {
        ((CompoundButton) open().findViewById(R.id.switch_setting_chat_invisible)).performClick();
        // The click stores true under PRE_INVISIBLE_LOGIN_SETTING, and a second, newly opened
        // activity reads it back as checked.
        assertTrue(CommonPref.instance().getBoolean(SettingActivity.PRE_INVISIBLE_LOGIN_SETTING, false));
        assertTrue(((CompoundButton) open().findViewById(R.id.switch_setting_chat_invisible)).isChecked());

        // The hardware-decode row needs the live plug-in's core, which the host has only once that
        // plug-in is loaded: a capable one that prefers software decoding.
        livePlugin = new ILivePluginCore() {
            public void sendStatistic(HomeItemInfo info) {
            }

            public boolean checkHasClick(String type) {
                return false;
            }

            public void setFromFeedBack(boolean fromFeedBack) {
            }

            public boolean capableHardwareDecode() {
                return true;
            }

            public void checkHardwareDecodeIllegalState(boolean fromUser) {
            }

            public boolean shouldUseHardwareDecode() {
                return false;
            }
        };
        // The factory maps ILivePluginCore to a lambda that reads the static livePlugin field each
        // time it is called, so once tearDown sets the field to null, it supplies null.
        DartsApi.init(new DartsFactory() {
            public Map<Class, Darts> getDartsMap() {
                Map<Class, Darts> map = new HashMap<>();
                map.put(ILivePluginCore.class, new Darts(true, () -> livePlugin));
                return map;
            }

            public String getDartsFactoryName() {
                return "livePlugin";
            }
        });
        SettingActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_setting_hardware_decode).getVisibility());
        CompoundButton hardwareDecode = activity.findViewById(R.id.switch_setting_media_hardware_decode);
        // With this core the switch starts unchecked; clicking turns it on, which must store true
        // under the V4 key and send statistic 1402 0001.
        assertFalse(hardwareDecode.isChecked());
        hardwareDecode.performClick();
        assertTrue(CommonPref.instance().getBoolean("PREF_SETTING_MEDIA_HARDWARE_DECODE_V4", false));
        assertTrue(statistics().contains("1402 0001"));
    }

    @Test
    public void cleanCacheAndLogoutAskFirst() {
        SettingActivity activity = open();
        // mkdirs must succeed here, so the later exists() check shows that the cleaning removed
        // the directory rather than that it was never made.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image");
        assertTrue(cached.mkdirs());
        // Clicking shows the confirm message; the removal and the success toast are checked only
        // after confirm() presses the positive button.
        item(activity, 1).performClick();
        assertEquals(activity.getString(R.string.str_clean_cache_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertFalse(cached.exists());
        assertEquals(activity.getString(R.string.str_clean_cache_success), ShadowToast.getTextOfLatestToast());

        // The logout row is visible only when logged in, so the test signs in and opens a new
        // activity before clicking it.
        LoginUtil.signIn(42);
        activity = open();
        activity.findViewById(R.id.tv_logout).performClick();
        assertEquals(activity.getString(R.string.str_logout_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming must sign out, send statistic 51402 0001, make CLEAR_IM_MSG the latest
        // broadcast, and finish the activity.
        confirm();
        assertFalse(LoginUtil.isLogined());
        assertTrue(statistics().contains("51402 0001"));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.duowan.mobile.CLEAR_IM_MSG", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsOpenTheirPages() {
        LoginUtil.signIn(42);
        SettingActivity activity = open();
        // Host pages are told apart by an action of HOST_SCREEN plus a page name, the safe centre
        // by its path extra, and web pages by their url extra.
        assertEquals(NavigationUtils.HOST_SCREEN + "BlackListSetting", click(activity, activity.findViewById(R.id.blacklist__validate)).getAction());
        assertEquals(NavigationUtils.HOST_SCREEN + "PrivacySetting", click(activity, activity.findViewById(R.id.friend_validate)).getAction());
        assertEquals(NavigationUtils.HOST_SCREEN + "AppMarket", click(activity, activity.findViewById(R.id.to_market)).getAction());
        assertEquals("/setting/safeCenter", click(activity, activity.findViewById(R.id.safe_center)).getStringExtra("path"));
        assertEquals(LinkUriProvider.LIVE_ROOM_MANAGE, click(activity, activity.findViewById(R.id.to_remove_bind_channel)).getStringExtra("url"));
        assertEquals(UriProvider.MOBILE_LIVE_SET_MOBILE_LIVE_LIANMAI_PERMISSIONS,
                click(activity, activity.findViewById(R.id.to_lianmai_permissions)).getStringExtra("url"));
        // Row 0 starts EnvSettingActivity by component, so its class name is compared instead of
        // an action.
        assertEquals(EnvSettingActivity.class.getName(), click(activity, item(activity, 0)).getComponent().getClassName());
        ViewGroup items = activity.findViewById(R.id.ll_item_container);
        assertEquals(UriProvider.CONTACT_US_URL, click(activity, items.getChildAt(items.getChildCount() - 1)).getStringExtra("url"));

        // The parents-mode intent is used to build ParentsModeActivity, whose state label is then
        // checked; the two statistics only have to have been sent somewhere during the clicks
        // above, not by a particular row.
        Intent parentsMode = click(activity, activity.findViewById(R.id.parents_mode));
        assertEquals(ParentsModeActivity.class.getName(), parentsMode.getComponent().getClassName());
        TextView state = Robolectric.buildActivity(ParentsModeActivity.class, parentsMode).setup().get().findViewById(R.id.tv_parents_mode_state);
        assertEquals("未开启", state.getText().toString());
        assertTrue(statistics().containsAll(Arrays.asList("51407 0001", "51412 0001")));
    }

    @Test
    public void environmentScreenSetsTheServerEnvironment() {
        SettingActivity activity = open();
        EnvSettingActivity env = Robolectric.buildActivity(EnvSettingActivity.class, click(activity, item(activity, 0))).setup().get();
        ViewGroup rows = env.findViewById(R.id.ll_env_container);
        assertTrue(((RadioButton) rows.getChildAt(0)).isChecked());
        // Picking the second row unchecks the first, and the play-together row then opens the url
        // pinned for that environment; tearDown restores Product afterwards.
        rows.getChildAt(1).performClick();
        assertFalse(((RadioButton) rows.getChildAt(0)).isChecked());
        assertEquals("https://webtest.platform.example/livePlay/server-set.html",
                click(activity, activity.findViewById(R.id.ll_to_play_together_setting)).getStringExtra("url"));
    }

    @Test
    public void rebuildsOnLoginEvents() {
        // The activity is opened logged out; signing in is enough to show the logout and blacklist
        // rows, whereas after signing out the test posts the login-state event and idles the
        // looper before the logout row must hide.
        SettingActivity activity = open();
        LoginUtil.signIn(42);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_blacklist_setting).getVisibility());

        LoginUtil.signOut();
        RxBus.getDefault().post(new IAuthClient_onLoginStateChange_EventArgs(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());

        RxBus.getDefault().post(new IAuthClient_onModifyPwdKickOff_EventArgs());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedByItsRoute() {
        // startPlugin returns the host activity the route navigates from; the route's
        // from_float_tip extra must reach isFromFloatTip once the started intent is used to build
        // SettingActivity.
        Activity host = HostExample.startPlugin();
        ARouter.getInstance().build("/PersonalCenter/Setting").withBoolean("from_float_tip", true).navigation(host);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(activity.isFromFloatTip);
        assertEquals(activity.getString(R.string.str_clean_cache), ((TextView) item(activity, 1).findViewById(R.id.tv_title)).getText().toString());
    }
}
