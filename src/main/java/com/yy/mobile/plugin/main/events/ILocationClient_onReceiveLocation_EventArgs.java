package com.yy.mobile.plugin.main.events;

import com.yymobile.core.foundation.LocationCache;

/**
 * Posted by the location core when a location request has an answer; the location is null when it failed.
 */
public final class ILocationClient_onReceiveLocation_EventArgs {
    private final int mTaskID;
    private final LocationCache mLocation;

    /**
     * The task id ties the answer to its request. A null location is stored as is.
     */
    public ILocationClient_onReceiveLocation_EventArgs(int taskID, LocationCache location) {
        mTaskID = taskID;
        mLocation = location;
    }

    public int getTaskID() {
        return mTaskID;
    }

    public LocationCache getLocation() {
        return mLocation;
    }
}
