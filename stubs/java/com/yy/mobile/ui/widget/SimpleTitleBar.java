// Stand-in for the host's title bar: a back button on the left and the title beside it.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleTitleBar extends LinearLayout {
    private final ImageView leftBtn;
    private final TextView title;

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftBtn = new ImageView(context);
        leftBtn.setVisibility(GONE);
        addView(leftBtn);
        title = new TextView(context);
        title.setTextSize(18);
        addView(title);
    }

    /** Sets the title (the host's name for it). */
    public void setTitlte(String text) {
        title.setText(text);
    }

    public void setLeftBtn(int drawable, OnClickListener listener) {
        leftBtn.setImageResource(drawable);
        leftBtn.setOnClickListener(listener);
        leftBtn.setVisibility(VISIBLE);
    }
}
