// Stand-in for the host's cached location, which the plug-in only passes on.
package com.yymobile.core.foundation;

public class LocationCache {
}
