// Stand-in for the host's base fragment: a lifecycle-aware support fragment with a main-thread
// handler and a loading indicator shown in the view's status_layout container.
package com.yy.mobile.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yy.mobile.plugin.pluginunionmain.R;

public class BaseLinkFragment<P, V> extends RxFragment implements IDataStatus {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup statusContainer;
    private View loading;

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
            loading = new ProgressBar(view.getContext());
            statusContainer.addView(loading);
        }
    }

    @Override
    public void hideStatus() {
        if (statusContainer != null) {
            statusContainer.removeView(loading);
            statusContainer = null;
        }
    }
}
