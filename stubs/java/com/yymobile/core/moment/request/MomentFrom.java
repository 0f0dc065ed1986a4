// Stand-in for the host moment module's list of the pages that show moments.
package com.yymobile.core.moment.request;

public enum MomentFrom {
    FollowMoment
}
