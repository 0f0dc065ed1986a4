// Stand-in for the host's ARouter fork hook, which swaps in the host's router implementation.
package com.alibaba.android.arouter.core;

public class ARouterHook {
    public static void changeImplement() {
    }
}
