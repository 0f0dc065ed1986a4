package com.yy.mobile.plugin.main.events;

/**
 * Posted when the nearby people list is to be reloaded for a gender: 2 all, 1 male, 0 female.
 */
public final class ISocialCoreClient_onReFreshNearByPeople_EventArgs {
    private final int mGender;

    /**
     * The gender code is stored as given; values outside 0 to 2 are not rejected.
     */
    public ISocialCoreClient_onReFreshNearByPeople_EventArgs(int gender) {
        mGender = gender;
    }

    public int getGender() {
        return mGender;
    }
}
