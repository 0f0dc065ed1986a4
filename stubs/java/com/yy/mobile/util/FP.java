// Stand-in for the host's collection helpers.
package com.yy.mobile.util;

import java.util.Collection;

public class FP {
    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(java.util.Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static int size(java.util.List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean empty(Object[] array) {
        return array == null || array.length == 0;
    }
}
