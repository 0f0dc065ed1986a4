// Stand-in for the host's MVP presenter of a view.
package com.yy.mobile.mvp;

public interface MvpPresenter<V extends MvpView> {
}
