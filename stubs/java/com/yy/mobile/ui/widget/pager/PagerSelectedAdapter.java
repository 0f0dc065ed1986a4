// Stand-in for the host's pager adapter of fragment pages, which tells its pages when they are selected or left.
package com.yy.mobile.ui.widget.pager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class PagerSelectedAdapter extends FragmentPagerAdapter {
    public PagerSelectedAdapter(FragmentManager fm) {
        super(fm);
    }

    private final android.util.SparseArray<com.yy.mobile.ui.widget.BaseFragment> fragments = new android.util.SparseArray<>();
    private PagerFragment selected;

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof com.yy.mobile.ui.widget.BaseFragment) {
            fragments.put(position, (com.yy.mobile.ui.widget.BaseFragment) item);
        }
        return item;
    }

    /** The page made for the position, or null. */
    public com.yy.mobile.ui.widget.BaseFragment getPosFragment(int position) {
        return fragments.get(position);
    }

    /** The page shown is told it is selected, and the page shown before it that it is left. */
    @Override
    public void setPrimaryItem(android.view.ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object != selected) {
            if (selected != null) {
                selected.onUnSelected(position);
            }
            selected = object instanceof PagerFragment ? (PagerFragment) object : null;
            if (selected != null) {
                selected.onSelected(position);
            }
        }
    }
}
