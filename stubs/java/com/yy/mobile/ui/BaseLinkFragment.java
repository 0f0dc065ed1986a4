// Stand-in for the host's base fragment: a lifecycle-aware support fragment with a main-thread
// handler, and a loading indicator or an empty state shown in the view's status_layout container
// (which also holds the screen's own status fragment, tagged STATUS_TAG, until the status is hidden).
package com.yy.mobile.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yy.mobile.plugin.pluginunionmain.R;

public class BaseLinkFragment<P, V> extends RxFragment implements IDataStatus {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup statusContainer;
    private View statusView;

    public Handler getHandler() {
        return handler;
    }

    public boolean checkActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    public void showLoading(View view, int drawable, int text) {
        hideStatus();
        View container = view.findViewById(R.id.status_layout);
        if (container instanceof ViewGroup) {
            statusContainer = (ViewGroup) container;
            statusView = new ProgressBar(view.getContext());
            statusContainer.addView(statusView);
        }
    }

    @Override
    public void hideStatus() {
        if (statusContainer != null) {
            statusContainer.removeView(statusView);
            statusContainer = null;
        }
        android.support.v4.app.Fragment status = isAdded() ? getChildFragmentManager().findFragmentByTag("STATUS_TAG") : null;
        if (status != null) {
            getChildFragmentManager().beginTransaction().remove(status).commitAllowingStateLoss();
        }
    }

    /** Shows the screen's default empty state. */
    @Override
    public void showNoData() {
        showNoData(getView(), 0, null, null);
    }

    /** Shows an empty state in the view's status_layout: the icon above the text; a tap calls the listener. */
    public void showNoData(View view, int bgResId, CharSequence text, View.OnClickListener listener) {
        hideStatus();
        View container = view == null ? null : view.findViewById(R.id.status_layout);
        if (container instanceof ViewGroup) {
            statusContainer = (ViewGroup) container;
            TextView noData = new TextView(view.getContext());
            noData.setGravity(Gravity.CENTER);
            noData.setText(text);
            noData.setCompoundDrawablesWithIntrinsicBounds(0, bgResId, 0, 0);
            noData.setOnClickListener(listener);
            statusView = noData;
            statusContainer.addView(statusView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
