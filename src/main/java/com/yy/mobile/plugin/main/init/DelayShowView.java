/*
 * A process-wide singleton holds at most one red-dot view and the latest map of due anchors. News
 * calls for unread counts and due-time maps go through updateUnreadNotifyTipsView, which builds
 * the dot once and dispatches it into the home activity through the store. removeRedDot dispatches
 * that same view back out under the same tag. Logout clears both, and a tap on the dot records the
 * click in preferences before removing it.
 */
package com.yy.mobile.plugin.main.init;

import android.view.View;
import android.widget.FrameLayout;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homeapi.action.ChangeViewInHomeActivityDirectionAction;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.truelove.TrueLoveInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * What the home page shows once it is up: the VIP dialog and bubble are allowed again after each
 * login, and news (unread messages, coupons, awards, true-love fan groups running out) shows the
 * red dot of the personal tab in the home activity's container until the user taps it.
 */
public class DelayShowView {
    private static final String TAG_ME_RED_DOT = "DelayShowView_me_red_dot";
    private static final String KEY_CLICK_ME_RED_DOT = "isClickMeRedDot";
    /**
     * Built eagerly, so getInstance always returns this one object, and every caller shares its
     * dot and anchor map.
     */
    private static final DelayShowView sInstance = new DelayShowView();

    private View mRedDot;
    private final Map<Uint32, TrueLoveInfo.TrueLoveUserData> mDueAnchors = new HashMap<>();

    public static DelayShowView getInstance() {
        return sInstance;
    }

    public void requestVip() {
        // Only sets the preference flag; whatever reads it decides when the dialog shows.
        CommonPref.instance().putBoolean("isAllowShowVipDialog", true);
    }

    public void requestVipBubble() {
        CommonPref.instance().putBoolean("isAllowShowVipBubble", true);
    }

    /**
     * Clears the anchors first so the next login starts empty, then takes the dot off.
     */
    public void onLogout() {
        mDueAnchors.clear();
        removeRedDot();
    }

    public void discoveryRemove() {
        removeRedDot();
    }

    public void onNewUnreadMsgEntranceCount(int strongCount, int weakCount) {
        // The dot shows when the sum is positive: counts of 0 and 0 show nothing, while 1 and 0 or
        // 0 and 2 show the dot.
        if (strongCount + weakCount > 0) {
            updateUnreadNotifyTipsView();
        }
    }

    public boolean isClickMeRedDot() {
        return CommonPref.instance().getBoolean(KEY_CLICK_ME_RED_DOT);
    }

    public void showDueTime(Map<Uint32, TrueLoveInfo.TrueLoveUserData> anchors) {
        mDueAnchors.clear();
        // Copies the entries, so later changes to the caller's map do not touch the stored one. An
        // empty map still wipes the old entries but leaves a shown dot in place.
        mDueAnchors.putAll(anchors);
        if (!mDueAnchors.isEmpty()) {
            updateUnreadNotifyTipsView();
        }
    }

    public void updateUnreadNotifyTipsView() {
        // At most one dot: while one is shown this returns at once, so repeated news never stacks
        // views.
        if (mRedDot != null) {
            return;
        }
        View redDot = new View(BasicConfig.getInstance().getAppContext());
        int size = DimenConverter.dip2px(redDot.getContext(), 8);
        redDot.setLayoutParams(new FrameLayout.LayoutParams(size, size, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        redDot.setBackgroundResource(R.drawable.live_notice_red_hot);
        redDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPref.instance().putBoolean(KEY_CLICK_ME_RED_DOT, true);
                removeRedDot();
            }
        });
        // true adds the view to the container; removeRedDot later sends this same view with false
        // and the same tag to take it out.
        ChangeViewInHomeActivityDirectionAction action = new ChangeViewInHomeActivityDirectionAction(redDot, true, 0, false);
        action.setTag(TAG_ME_RED_DOT);
        YYStore.INSTANCE.dispatch(action);
        // Stored only after dispatch; removeRedDot needs this reference to build its own action.
        mRedDot = redDot;
    }

    private void removeRedDot() {
        if (mRedDot != null) {
            ChangeViewInHomeActivityDirectionAction action = new ChangeViewInHomeActivityDirectionAction(mRedDot, false, 0, false);
            action.setTag(TAG_ME_RED_DOT);
            YYStore.INSTANCE.dispatch(action);
            mRedDot = null;
        }
    }
}
