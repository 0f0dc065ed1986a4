// Stand-in for the host's base fragment: a lifecycle-aware support fragment with a main-thread
// handler, and a loading indicator or an empty state shown in the view's status_layout container
// (the empty state as a status fragment tagged STATUS_TAG, as the screen's own status fragments are,
// until the status is hidden).
package com.yy.mobile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.common.AbsStatusFragment;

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

    /** Shows an empty state in the view's status_layout, a status fragment tagged STATUS_TAG. */
    public void showNoData(View view, int bgResId, CharSequence text, View.OnClickListener listener) {
        hideStatus();
        View container = view == null ? null : view.findViewById(R.id.status_layout);
        if (container instanceof ViewGroup && isAdded()) {
            NoDataFragment noData = new NoDataFragment();
            Bundle args = new Bundle();
            args.putInt("icon", bgResId);
            args.putCharSequence("text", text);
            noData.setArguments(args);
            noData.setListener(listener);
            getChildFragmentManager().beginTransaction().replace(container.getId(), noData, "STATUS_TAG").commitNowAllowingStateLoss();
        }
    }

    /** The empty state: the icon above the text; a tap calls the listener. */
    public static class NoDataFragment extends AbsStatusFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView noData = new TextView(inflater.getContext());
            noData.setGravity(Gravity.CENTER);
            noData.setText(getArguments().getCharSequence("text"));
            noData.setCompoundDrawablesWithIntrinsicBounds(0, getArguments().getInt("icon"), 0, 0);
            noData.setOnClickListener(mLoadListener);
            return noData;
        }
    }
}
