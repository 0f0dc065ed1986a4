// Stand-in for the host's basic-function bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BasicFunctionApi extends BaseApi {
}
