package com.yy.mobile.plugin.main.events;

/**
 * Posted with the count of new coupons.
 */
public final class ICouponRedPointClient_onCouponRedPointChange_EventArgs {
    private final int mValue;

    /**
     * The count is stored as given, with no range check.
     */
    public ICouponRedPointClient_onCouponRedPointChange_EventArgs(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
