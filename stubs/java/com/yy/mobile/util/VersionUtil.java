// Stand-in for the host's version helper: the installed app's version name.
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
    public static class Ver {
        private final String versionName;

        Ver(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionNameWithoutSnapshot() {
            return versionName.replace("-SNAPSHOT", "");
        }

        /** The version as the about row shows it. */
        public String aboutDisplayName(Context context) {
            return versionName;
        }
    }

    public static Ver getLocalVer(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return new Ver(name == null ? "" : name);
        } catch (PackageManager.NameNotFoundException e) {
            return new Ver("");
        }
    }
}
