// Stand-in for the host's programme-info bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class ProgramInfoApi extends BaseApi {
}
