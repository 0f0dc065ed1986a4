// Stand-in for the host's rounded image view that darkens while pressed: a RecycleImageView.
package com.yy.mobile.image;

import android.content.Context;
import android.util.AttributeSet;

public class RoundConerPressedImageView extends RecycleImageView {
    public RoundConerPressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
