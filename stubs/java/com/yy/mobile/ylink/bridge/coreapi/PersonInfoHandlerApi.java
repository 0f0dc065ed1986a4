// Stand-in for the host's person-info bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class PersonInfoHandlerApi extends BaseApi {
}
