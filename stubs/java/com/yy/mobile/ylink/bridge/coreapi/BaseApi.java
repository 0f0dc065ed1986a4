// Stand-in for the host's base of every bridge API that a plug-in registers with CoreApiManager.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseApi {
}
