// Stand-in for the host's location of the user.
package com.yymobile.core.live.livedata;

public class LocationInfo {
}
