// Stand-in for the host's mobile-live-danmu bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class IMobileLiveDanmuManagerApi extends BaseApi {
}
