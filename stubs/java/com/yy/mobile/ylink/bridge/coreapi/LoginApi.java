// Stand-in for the host's login bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class LoginApi extends BaseApi {
}
