// Stand-in for the host's pager adapter of fragment pages.
package com.yy.mobile.ui.widget.pager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class PagerSelectedAdapter extends FragmentPagerAdapter {
    public PagerSelectedAdapter(FragmentManager fm) {
        super(fm);
    }
}
