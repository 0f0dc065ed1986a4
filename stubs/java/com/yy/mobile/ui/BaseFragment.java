// Stand-in for the host's MVP base fragment on BaseLinkFragment: the loading indicator in the
// fragment's own view, and requireView (which support-fragment 28.0.0 has not got).
package com.yy.mobile.ui;

import android.view.View;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

public class BaseFragment<P extends MvpPresenter<V>, V extends MvpView> extends BaseLinkFragment<P, V> {
    public void showLoading() {
        showLoading(getView(), 0, 0);
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }
}
