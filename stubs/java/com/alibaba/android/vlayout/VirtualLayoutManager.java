// Stand-in for the unserved vlayout library's layout manager: lays out the rows of every helper's
// adapter one under another in one vertical RecyclerView.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends LinearLayoutManager {
    private List<LayoutHelper> layoutHelpers = new ArrayList<>();

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        layoutHelpers = new ArrayList<>(helpers);
        // The helpers are only kept; rows lay out as a plain vertical list, not by helper.
        requestLayout();
    }
}
