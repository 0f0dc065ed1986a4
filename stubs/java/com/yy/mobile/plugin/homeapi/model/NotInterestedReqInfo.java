// Stand-in for the host's "not interested" request about a live item.
package com.yy.mobile.plugin.homeapi.model;

import java.io.Serializable;

public class NotInterestedReqInfo implements Serializable {
}
