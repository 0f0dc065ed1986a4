// Stand-in for the host's JS call parameter: what the web container hands a JS module.
package com.yy.mobile.js;

public class JsApiParam {
}
