// Stand-in for the host baseapi module's resources: its status container id is the plug-in's own.
package com.yymobile.baseapi;

public final class R {
    public static final class id {
        public static final int status_layout = com.yy.mobile.plugin.pluginunionmain.R.id.status_layout;
    }
}
