// Stand-in for ARouter's route completion: no route table of the host is loaded here, so a
// postcard's destination stays unknown.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.Postcard;

public class LogisticsCenter {
    public static void completion(Postcard postcard) {
    }
}
