// Stand-in for the host's view pager that tells its listeners about the first page too.
package com.yy.mobile.ui.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SelectedViewPager extends ViewPager {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public SelectedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
        listeners.add(listener);
    }

    /** Tells the listeners that the current page is selected, as a swipe to it would. */
    public void setFirstOnPageSelected() {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(getCurrentItem());
        }
    }
}
