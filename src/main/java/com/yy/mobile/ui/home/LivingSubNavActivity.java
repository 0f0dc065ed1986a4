/*
 * Shows the sub-navigation tabs of one live category in a tab strip over a view pager. onCreate
 * reads the nav info and the requested tab index from the intent. It sets up the strip, then the
 * pager and its adapter, which are filled from the nav info's sub-navs. After the first global
 * layout it offsets the strip by the edit button's width and selects the requested tab. Selecting
 * a page sends statistics and stores the index in IHomeCore. The adapter builds router-resolved
 * fragments for two biz keys and a PagerFragment for all others.
 */
package com.yy.mobile.ui.home;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.homeapi.core.IHomeCore;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.plugin.homepage.ui.widget.pager.PagerFragment;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.DialogBaseActivity;
import com.yy.mobile.ui.home.utils.LivingStatisticUtils;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.pager.PagerSelectedAdapter;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.List;

public class LivingSubNavActivity extends DialogBaseActivity {

    public static final String LIVING_NAV_INFO = "living_nav_info";
    public static final String SUB_NAV_INFO = "sub_nav_info";
    public static final String SUB_NAV_TAB_ID = "sub_nav_tab_id";
    /**
     * Number of pages on each side of the current one that the pager keeps alive once initView
     * finishes.
     */
    public static final int OFFSCREEN_LIMIT = 2;
    private PagerSlidingTabStrip mPagerSliding;
    public SelectedViewPager mViewPager;
    private ImageView mImgBack;
    private RelativeLayout mEdit;
    private SubNavPagerAdapter mAdapter;
    private List<SubLiveNavItem> mSubNavs = new ArrayList<>();
    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubLiveItem;
    /**
     * Stays -1 when the intent lacks the extra, and setCurrentTab then selects nothing.
     */
    private int tabId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_sub_nav_layout);
        if (null != getIntent()) {
            mNavInfo = getIntent().getParcelableExtra(LIVING_NAV_INFO);
            mSubLiveItem = getIntent().getParcelableExtra(SUB_NAV_INFO);
            tabId = getIntent().getIntExtra(SUB_NAV_TAB_ID, -1);

        }
        // The tab strip must exist before initView links it to the pager. measureEditWidth comes
        // last because it reads mSubNavs, which setData fills.
        initPagerSlidingTab();
        initView();
        measureEditWidth();
    }

    private void initPagerSlidingTab() {
        mPagerSliding = findViewById(R.id.sub_top_tab_navs);
        mPagerSliding.setTypeface(null, Typeface.NORMAL);
        mPagerSliding.setShouldExpand(true);
        mPagerSliding.setUseFadeEffect(true);
        mPagerSliding.setFadeEnabled(true);
        mPagerSliding.setZoomMax(0.15f);
    }

    private void initView() {
        mViewPager = findViewById(R.id.pager);
        mViewPager.setOffscreenPageLimit(0);
        mImgBack = findViewById(R.id.sub_nav_back);
        mEdit = findViewById(R.id.edit);
        mAdapter = new SubNavPagerAdapter(getSupportFragmentManager());
        // setData runs before setAdapter so that the adapter already has its page count when it is
        // attached.
        setData();
        mViewPager.setAdapter(mAdapter);
        mPagerSliding.setViewPager(mViewPager);
        mPagerSliding.setOnPageChangeListener(mPageListener);
        mViewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 测量控件宽度
     */
    public void measureEditWidth() {
        // The listener removes itself on its first call, so the offset and tab selection run once,
        // after mEdit has a measured width. Below API 16 only the older removal method exists.
        final ViewTreeObserver vto = mEdit.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mEdit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                //少于三个Tab时，对Tab的偏移要重新设计
                if (mSubNavs.size() <= 2) {
                    mPagerSliding.setPadding(0, 0, mEdit.getMeasuredWidth(), 0);
                } else {
                    mPagerSliding.minusOffset(mEdit.getMeasuredWidth());
                }
                setCurrentTab();
            }
        });
    }

    private void setData() {
        // If the nav info is missing or has no navs, mSubNavs stays empty, the adapter is never
        // fed, and the pager has zero pages.
        if (null != mNavInfo && !FP.empty(mNavInfo.getNavs()) && null != mSubNavs) {
            mSubNavs.clear();
            mSubNavs.addAll(mNavInfo.getNavs());
        }
        if (mSubNavs.size() > 0) {
            mAdapter.setNavList(mSubNavs);
        }

    }

    /**
     * 设置当前显示tab
     */
    private void setCurrentTab() {
        // tabId is used directly as the page index. For tab 0 the pager is already on that page,
        // so setFirstOnPageSelected is called to deliver the first-page selection.
        if (tabId != -1) {
            mViewPager.setCurrentItem(tabId);
            CoreManager.getCore(IHomeCore.class).setSubActivityIndex(tabId);
            if (tabId == 0) {
                mViewPager.setFirstOnPageSelected();
            }
        }
    }

    private PagerSlidingTabStrip.SlidingTabListener mPageListener = new PagerSlidingTabStrip.SlidingTabListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int oldPosition, int position) {
            if (mNavInfo != null) {
                // Sub-navs read from mNavInfo, not from mSubNavs.
                String subBiz = mNavInfo.getNavs().get(position).biz;
                if (!FP.empty(subBiz)) {
                    // The loading statistic is skipped for shenqu and duanpai, the two biz keys
                    // that the adapter routes to separate fragments.
                    if (!subBiz.equals("shenqu") && !subBiz.equals("duanpai")) {
                        LivingStatisticUtils.INSTANCE.sendLivingHomePageLoading(mNavInfo.biz + "_" + subBiz);
                    }
                    // For example, with category biz "game", sub biz "idx" gives page id "game"
                    // and sub biz "lol" gives "game_lol".
                    String pageId = subBiz.equals("idx") ? mNavInfo.biz : mNavInfo.biz + "_" + subBiz;
                    LivingStatisticUtils.INSTANCE.sendSubNavClickEvent(mNavInfo, pageId);
                    if (null != mNavInfo && !FP.empty(mSubNavs) && null != mSubNavs.get(oldPosition)) {
                        // The exposure id for the page being left joins the category biz, the old
                        // sub biz and "idx" with no separator.
                        String statisticPageId = mNavInfo.biz + mSubNavs.get(oldPosition).biz + "idx";
                        LivingStatisticUtils.INSTANCE.sendStatisticForPagerExposure(statisticPageId, mNavInfo, mSubNavs.get(oldPosition));
                    }
                    Fragment fragment = mAdapter.getItem(position);
                    CoreManager.getCore(IHomeCore.class).setSubActivityIndex(position);
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    private class SubNavPagerAdapter extends PagerSelectedAdapter {

        /**
         * The adapter's own copy of the navs; setNavList replaces its contents but keeps this same
         * list object.
         */
        private List<SubLiveNavItem> mNavList = new ArrayList<>();

        /**
         * Only records the current fragment for getPrimaryItem, without calling the superclass.
         */
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentView = (PagerFragment) object;
        }

        public PagerFragment getPrimaryItem() {
            return mCurrentView;
        }

        private PagerFragment mCurrentView;

        SubNavPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // Before building a page, it stores the strip's current position in the live core. An
            // empty nav list always yields a plain PagerFragment.
            if (!FP.empty(mNavList)) {
                if (mPagerSliding != null) {
                    CoreFactory.getCore(IHomepageLiveCore.class).setSubHomeCurPos(mPagerSliding.getCurrentPosition());
                }
                if (mNavList.get(position).biz.equals("shenqu")) {
                    // completion fills in the route's destination class, whose name is then used
                    // to instantiate the fragment.
                    Postcard postcard = ARouter.getInstance()
                            .build("/TinyVideo/Music");
                    LogisticsCenter.completion(postcard);
                    return android.support.v4.app.Fragment.instantiate(LivingSubNavActivity.this.getBaseContext(), postcard.getDestination().getName());
                } else if (mNavList.get(position).biz.equals("duanpai")) {
                    Postcard postcard = ARouter.getInstance()
                            .build("/TinyVideo/Square");
                    LogisticsCenter.completion(postcard);
                    return android.support.v4.app.Fragment.instantiate(LivingSubNavActivity.this.getBaseContext(), postcard.getDestination().getName());
                }
            }
            return new PagerFragment();
        }

        @Override
        public int getCount() {
            return mNavList.size();
        }

        public List<SubLiveNavItem> getData() {
            return mNavList;
        }

        public void setNavList(List<SubLiveNavItem> data) {
            if (null != mNavList) {
                mNavList.clear();
                mNavList.addAll(data);
            }
        }

        /**
         * 设置Tab标题，tab上展示
         *
         * @param position
         * @return
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the activity's mSubNavs, which setData fills with the same items
            // that it passes to setNavList.
            return mSubNavs.get(position).name;
        }
    }
}
