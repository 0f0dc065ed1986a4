// Stand-in for the host's kinds of JS handler parameters.
package com.duowan.mobile.jsannotation;

public enum ParamType {
    JSON_PARAM, CONTEXT, JS_PARAM, JS_CALLBACK
}
