package com.yy.mobile.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.CoreManager;
import com.yymobile.core.channel.ChannelState;

/**
 * The bar on the live-home page that tells the user a channel is still joined; it shows only
 * while the channel link core is in a channel.
 */
public class ChannelLivingLayout {
    private final Activity mActivity;
    private View mView;

    public ChannelLivingLayout(Activity activity) {
        mActivity = activity;
    }

    /**
     * The bar is built once, at the first check that finds a channel, and afterwards only shown or
     * hidden.
     */
    public void checkChannelState() {
        // Any state other than No_Channel counts as in a channel.
        boolean inChannel = CoreManager.getChannelLinkCore().getChannelState() != ChannelState.No_Channel;
        if (inChannel && mView == null) {
            TextView text = new TextView(mActivity);
            text.setText(R.string.str_channel_living);
            mView = text;
            ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(mView);
        }
        // Before the first in-channel check there is no bar, so being out of a channel does
        // nothing.
        if (mView != null) {
            mView.setVisibility(inChannel ? View.VISIBLE : View.GONE);
        }
    }
}
