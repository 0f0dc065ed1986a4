/*
 * Shows the page for one label. The activity reads the label text and its source from the intent
 * extras, writes them into the shared LabelNavInfo held by the homepage live core, and shows a
 * LivingLabelPageFragment built from that info. onCreate calls injectView, then init, then
 * setListener, because init and setListener both use the title bar that injectView looks up. The
 * fragment is kept as iRefreshToHead so that tapping the title reloads it. Back, from either the
 * title button or the hardware key, finishes the activity.
 */
package com.yy.mobile.ui.home.label;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.common.IBaseMethod;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.livenav.LabelNavInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class LivingLabelPageActivity extends BaseActivity implements IBaseMethod {

    private static final String TAG = "LivingLabelPageActivity";
    /**
     * Extra key for the label text, which is used as the page title and also as the label and
     * tabName of the shared nav info.
     */
    public static final String LIVE_TAB_LABEL = "live_tab_label";
    /**
     * Extra key for the source value; a source of "2" or "3" makes initTabInfo keep the nav
     * objects already stored.
     */
    public static final String LIVE_TAB_FROM = "live_tab_from";
    private SimpleTitleBar titleBar;
    /**
     * Set to the current fragment in init and onNewIntent; if the fragment does not implement
     * IRefreshToHead it stays as before, and taps on the title may do nothing.
     */
    public IRefreshToHead iRefreshToHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_living_label_page);
        injectView();
        init();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.info(TAG, "[zy] LivingLabelPageActivity onNewIntent");
        // A reused activity keeps the new intent and rebuilds its title, shared label info and
        // fragment from its extras, replacing the old page.
        if (null == intent) return;
        // setIntent makes later getIntent calls see these extras instead of the ones the activity
        // was started with.
        setIntent(intent);
        String label = intent.getStringExtra(LIVE_TAB_LABEL);
        String from = intent.getStringExtra(LIVE_TAB_FROM);
        titleBar.setTitlte(label);
        LabelNavInfo coreInfo = initTabInfo(label, from);
        Fragment fragment = LivingLabelPageFragment.newInstance(coreInfo);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost that the change is not recorded in that saved state.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.living_label_page_content, fragment).commitAllowingStateLoss();
        if (fragment instanceof IRefreshToHead){
            iRefreshToHead = (LivingLabelPageFragment)fragment;
        }
    }

    public void injectView() {
        titleBar = findViewById(R.id.living_label_page_bar);
    }

    public void setListener() {
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setCenterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no fragment has been stored, a tap on the title does nothing.
                if (null!=iRefreshToHead){
                    iRefreshToHead.refreshData();
                }
            }
        });
    }

    public void init() {
        String label = getIntent().getStringExtra(LIVE_TAB_LABEL);
        String from = getIntent().getStringExtra(LIVE_TAB_FROM);
        titleBar.setTitlte(label);
        LabelNavInfo tabInfo = initTabInfo(label, from);
        Fragment fragment = LivingLabelPageFragment.newInstance(tabInfo);
        // Same replace as in onNewIntent, so a first start and a reuse end with the same page
        // content.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.living_label_page_content, fragment).commitAllowingStateLoss();
        if (fragment instanceof IRefreshToHead){
            iRefreshToHead = (LivingLabelPageFragment)fragment;
        }
    }

    /**
     * Returns the shared LabelNavInfo after updating it for this label. When nothing is stored, a
     * fresh object with empty nav objects is created. Otherwise label, tabName and from are
     * overwritten. The result is read back from the core after setLabelNavInfo instead of
     * returning the local.
     */
    public LabelNavInfo initTabInfo(String label, String from){
        LabelNavInfo coreInfo = CoreManager.getCore(IHomepageLiveCore.class).getLabelNavInfo();
        if (null == coreInfo){
            coreInfo = new LabelNavInfo();
            coreInfo.label = label;
            coreInfo.tabName = label;
            coreInfo.from = from;
            coreInfo.liveNavInfo = new LiveNavInfo();
            coreInfo.subLiveNavItem = new SubLiveNavItem();
            CoreManager.getCore(IHomepageLiveCore.class).setLabelNavInfo(coreInfo);
        }else{
            coreInfo.label = label;
            coreInfo.tabName = label;
            coreInfo.from = from;
            // sources "2" and "3" keep the existing navigation info
            if (null == coreInfo.liveNavInfo){
                coreInfo.liveNavInfo = new LiveNavInfo();
            }else {
                // from has just been set to the argument, so this checks the new source. Example:
                // stored liveNavInfo with from "1" gets a new LiveNavInfo; with from "3" it is
                // kept.
                if (!("2".equals(coreInfo.from) || "3".equals(coreInfo.from))){
                    coreInfo.liveNavInfo = new LiveNavInfo();
                }
            }
            if (null == coreInfo.subLiveNavItem){
                coreInfo.subLiveNavItem = new SubLiveNavItem();
            }else{
                if (!("2".equals(coreInfo.from) || "3".equals(coreInfo.from))){
                    coreInfo.subLiveNavItem = new SubLiveNavItem();
                }
            }
            CoreManager.getCore(IHomepageLiveCore.class).setLabelNavInfo(coreInfo);
        }
        return CoreManager.getCore(IHomepageLiveCore.class).getLabelNavInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back is consumed; every other key goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN == event.getAction()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
