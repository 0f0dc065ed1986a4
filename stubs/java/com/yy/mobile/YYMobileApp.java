// Stand-in for the host's application class: its global context.
package com.yy.mobile;

import android.app.Application;

public class YYMobileApp {
    public static Application gContext;
}
