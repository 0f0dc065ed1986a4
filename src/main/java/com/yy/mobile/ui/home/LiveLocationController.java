package com.yy.mobile.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The location bar above the nearby live list.
 */
public class LiveLocationController extends RelativeLayout {
    /**
     * Only an XML constructor, so the bar is inflated from layout.
     */
    public LiveLocationController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar holds nothing that outlives its page. */
    public void onDestroy() {
    }
}
