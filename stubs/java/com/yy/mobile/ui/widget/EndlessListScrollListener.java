// Stand-in for the host's endless list: when a list scrolls within the threshold of its end, it
// asks the listener to load more, once until onLoadComplete.
package com.yy.mobile.ui.widget;

import android.widget.AbsListView;

public class EndlessListScrollListener implements AbsListView.OnScrollListener {
    public interface EndlessListener {
        void onLoadData();

        boolean shouldLoadData();
    }

    private EndlessListener listener;
    private int visibleThreshold;
    private boolean loading;

    public EndlessListScrollListener(StatusLayout statusLayout) {
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    public void onLoadComplete() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loading || listener == null || totalItemCount == 0
                || firstVisibleItem + visibleItemCount + visibleThreshold < totalItemCount) {
            return;
        }
        if (listener.shouldLoadData()) {
            loading = true;
            listener.onLoadData();
        }
    }
}
