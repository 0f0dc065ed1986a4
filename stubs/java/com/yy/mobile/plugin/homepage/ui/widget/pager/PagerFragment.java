// Stand-in for the homepage plug-in's pager page fragment, whose content the homepage plug-in
// gives; a plain support fragment here.
package com.yy.mobile.plugin.homepage.ui.widget.pager;

import android.support.v4.app.Fragment;

public class PagerFragment extends Fragment {
}
