// Stand-in for the unserved handmark pull-to-refresh library: a layout wrapping one refreshable view;
// pulling down while the view is at its top refreshes until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends android.view.View> extends FrameLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public interface OnRefreshListener<V extends android.view.View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private OnRefreshListener<T> refreshListener;
    private boolean refreshing;
    private float downY;

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    /** Pulling down while the view is at its top starts a refresh. */
    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // Every mode except DISABLED catches only a downward pull at the top here, unlike the
        // library, where PULL_FROM_END and BOTH also refresh on an upward pull at the bottom.
        return mode != Mode.DISABLED && ev.getActionMasked() == android.view.MotionEvent.ACTION_MOVE
                && ev.getY() - downY > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !refreshableView.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        // Refresh starts on release past the touch slop, with no loading header shown, which the
        // library would display.
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_UP && !refreshing && ev.getY() - downY
                > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }
        return true;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }
}
