// Stand-in for the host's title bar: a back button on the left, the title beside it and an
// optional button at the right end.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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

    private ImageView rightBtn;

    /** Adds the button at the right end, once. */
    public void setRightBtn(int drawable, OnClickListener listener) {
        if (rightBtn == null) {
            View space = new View(getContext());
            addView(space, new LayoutParams(0, 1, 1));
            rightBtn = new ImageView(getContext());
            addView(rightBtn);
        }
        rightBtn.setImageResource(drawable);
        rightBtn.setOnClickListener(listener);
    }

    /** A tap on the title. */
    public void setCenterOnClickListener(OnClickListener listener) {
        title.setOnClickListener(listener);
    }
}
