// Stand-in for the host's action that adds a fragment or a view to, or removes it from, a container of the
// home activity; HomeContainerProcessor stands in for the home activity's processor of it.
package com.yy.mobile.plugin.homeapi.action;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Processor;
import com.yy.mobile.util.activity.YYActivityManager;

public class ChangeViewInHomeActivityDirectionAction implements Action<Boolean> {
    private final Fragment fragment;
    private final int containerId;
    private final boolean add;
    private final View view;
    private String tag;

    public ChangeViewInHomeActivityDirectionAction(Fragment fragment, int containerId, boolean add, int anim, boolean allowStateLoss) {
        this.fragment = fragment;
        this.containerId = containerId;
        this.add = add;
        this.view = null;
    }

    /** A view for the home activity's public container, added or removed by its tag. */
    public ChangeViewInHomeActivityDirectionAction(View view, boolean add, int anim, boolean allowStateLoss) {
        this.fragment = null;
        this.containerId = 0;
        this.add = add;
        this.view = view;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The direction only picks the host container's animation, which this stand-in has not got. */
    public void setHomeViewDirection(int direction) {
    }

    public static class HomeContainerProcessor implements Processor<ChangeViewInHomeActivityDirectionAction, Boolean> {
        @Override
        public Class<ChangeViewInHomeActivityDirectionAction> getActionClass() {
            return ChangeViewInHomeActivityDirectionAction.class;
        }

        @Override
        public Boolean process(ChangeViewInHomeActivityDirectionAction action) {
            Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
            if (action.view != null) {
                return action.changeView(activity);
            }
            if (!(activity instanceof FragmentActivity)) {
                return false;
            }
            if (action.add) {
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(action.containerId, action.fragment).commit();
            } else if (action.fragment.isAdded()) {
                action.fragment.getFragmentManager().beginTransaction().remove(action.fragment).commit();
            }
            return true;
        }
    }

    /** The activity's content stands in for the home activity's public container. */
    private boolean changeView(Activity activity) {
        if (activity == null) {
            return false;
        }
        ViewGroup container = activity.findViewById(android.R.id.content);
        if (add) {
            view.setTag(tag);
            container.addView(view);
        } else {
            View shown = container.findViewWithTag(tag);
            if (shown != null) {
                container.removeView(shown);
            }
        }
        return true;
    }
}
