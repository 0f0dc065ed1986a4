// Stand-in for the host's JS result: a code (0 success) and its data, sent to the page as JSON.
package com.yy.mobile.util.javascript;

public class ResultData {
    public int code;
    public Object data;
}
