// Stand-in for the host's web container (the screen that hosts a web page), which is not rebuilt:
// it is the page's UIDelegate and records each thing a JS handler asks of the page.
package com.yy.mobile.ui.webview;

import com.yy.mobile.ui.utils.js.delegate.UIDelegate;

import java.util.ArrayList;
import java.util.List;

public class HostWebContainer implements UIDelegate {
    public final List<String> asked = new ArrayList<>();
}
