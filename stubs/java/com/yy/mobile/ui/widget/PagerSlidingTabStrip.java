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
        styleTabs();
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

    private android.graphics.Typeface typeface;
    private int typefaceStyle;
    private int tabBackground;
    private int indicatorHeight;
    private final android.graphics.Paint indicatorPaint = new android.graphics.Paint();

    public void setTypeface(android.graphics.Typeface typeface, int style) {
        this.typeface = typeface;
        typefaceStyle = style;
        styleTabs();
    }

    public void setTabBackground(int resId) {
        tabBackground = resId;
        styleTabs();
    }

    private void styleTabs() {
        for (View tab : tabViews) {
            ((TextView) tab).setTypeface(typeface, typefaceStyle);
            if (tabBackground != 0) {
                tab.setBackgroundResource(tabBackground);
            }
        }
    }

    /** Tells the listener of each page scroll, and of each page selected with the one selected before. */
    public void setOnPageChangeListener(final SlidingTabListener listener) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int current = pager.getCurrentItem();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int old = current;
                current = position;
                listener.onPageSelected(old, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /** The height of the line drawn under the selected tab; 0 draws none. */
    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        int position = getCurrentPosition();
        if (indicatorHeight > 0 && position < tabViews.size()) {
            View tab = tabViews.get(position);
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        setViewPager(pager);
    }

    public int getCurrentPosition() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    /** The tabs' row fills the strip's width when they fit in it. */
    public void setShouldExpand(boolean shouldExpand) {
        setFillViewport(shouldExpand);
    }

    /** Keeps the offset free at the row's right end. */
    public void minusOffset(int offset) {
        setPadding(getPaddingLeft(), getPaddingTop(), offset, getPaddingBottom());
    }
}
