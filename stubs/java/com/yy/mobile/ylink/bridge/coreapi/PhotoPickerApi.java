// Stand-in for the host's photo-picker bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class PhotoPickerApi extends BaseApi {
}
