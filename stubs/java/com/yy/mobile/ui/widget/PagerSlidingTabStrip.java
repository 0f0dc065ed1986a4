// Stand-in for the host's tab strip over a ViewPager: one text tab per page title; tapping a tab
// tells the click listener and shows that page; the selected tab is zoomed (and the others faded).
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    public interface OnTabClickListener {
        void onClick(int selectedPos, int currentPos);
    }

    private final LinearLayout tabs;
    private final List<View> tabViews = new ArrayList<>();
    private ViewPager pager;
    private OnTabClickListener tabClickListener;
    private boolean fadeEffect;
    private boolean fadeEnabled;
    private float zoomMax;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setUseFadeEffect(boolean use) {
        fadeEffect = use;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabs.removeAllViews();
        tabViews.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> {
                if (tabClickListener != null) {
                    tabClickListener.onClick(position, pager.getCurrentItem());
                }
                pager.setCurrentItem(position);
            });
            tabViews.add(tab);
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public View getPositionView(int position) {
        return tabViews.get(position);
    }

    private void select(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            float scale = i == position ? 1 + zoomMax : 1;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
            tab.setAlpha(fadeEffect && fadeEnabled && i != position ? 0.6f : 1);
        }
    }

    public interface SlidingTabListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int oldPosition, int position);

        void onPageScrollStateChanged(int state);
    }

    private int currentPosition;

    public void setTypeface(android.graphics.Typeface typeface, int style) {
        for (View tab : tabViews) {
            ((TextView) tab).setTypeface(typeface, style);
        }
    }

    /** The tabs' row fills the strip's width when they fit in it. */
    public void setShouldExpand(boolean shouldExpand) {
        setFillViewport(shouldExpand);
    }

    /** Tells the listener of the pager's scrolling and of each page selected, with the page left. */
    public void setOnPageChangeListener(final SlidingTabListener listener) {
        currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int old = currentPosition;
                currentPosition = position;
                listener.onPageSelected(old, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /** Leaves this much room at the strip's right end. */
    public void minusOffset(int offset) {
        setPadding(getPaddingLeft(), getPaddingTop(), offset, getPaddingBottom());
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
