// Stand-in for the host's home bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class HomeApi extends BaseApi {
}
