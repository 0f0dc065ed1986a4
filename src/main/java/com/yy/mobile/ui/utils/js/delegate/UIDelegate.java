package com.yy.mobile.ui.utils.js.delegate;

/**
 * What the "ui" JS handlers ask of the web page that hosts them; the web container hands it in
 * through UiJsParam.
 */
public interface UIDelegate {
}
