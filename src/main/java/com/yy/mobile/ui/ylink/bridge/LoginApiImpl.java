/*
 * Concrete LoginApi with an empty body; it adds no behavior.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ylink.bridge.coreapi.LoginApi;

public class LoginApiImpl extends LoginApi {
}
