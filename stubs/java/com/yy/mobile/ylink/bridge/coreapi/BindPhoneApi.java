// Stand-in for the host's bind-phone bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BindPhoneApi extends BaseApi {
}
