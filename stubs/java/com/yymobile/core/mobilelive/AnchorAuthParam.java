// Stand-in for the host's anchor authentication request: the anchor's location and two further
// arguments whose host types are not known here.
package com.yymobile.core.mobilelive;

import com.yymobile.core.live.livedata.LocationInfo;

public class AnchorAuthParam {
    public final LocationInfo locationInfo;
    public final Object arg1;
    public final Object arg2;

    public AnchorAuthParam(LocationInfo locationInfo, Object arg1, Object arg2) {
        this.locationInfo = locationInfo;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
