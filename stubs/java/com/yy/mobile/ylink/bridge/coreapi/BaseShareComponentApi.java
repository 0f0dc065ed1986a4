// Stand-in for the host's share-component bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseShareComponentApi extends BaseApi {
}
