// Stand-in for the unserved vlayout library's layout helper: how one adapter's rows are laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
