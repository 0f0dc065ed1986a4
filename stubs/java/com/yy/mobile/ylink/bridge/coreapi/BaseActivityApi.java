// Stand-in for the host's base-activity bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseActivityApi extends BaseApi {
}
