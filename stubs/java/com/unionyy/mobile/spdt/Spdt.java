// Stand-in for the host's Spdt: the build flavor of this app, the plain one (neither LAOTIE nor XIAOMI).
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.SpdtFlavor;

public class Spdt {
    private static final SpdtFlavor FLAVOR = new SpdtFlavor() {
    };

    public static SpdtFlavor currentFlavor() {
        return FLAVOR;
    }
}
