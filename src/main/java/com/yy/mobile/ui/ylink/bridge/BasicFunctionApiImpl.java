/*
 * Concrete BasicFunctionApi with an empty body; it adds no behavior.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;

public class BasicFunctionApiImpl extends BasicFunctionApi {
}
