// Stand-in for the host's further settings core interface, which its settings core also implements.
package com.yymobile.core.setting;

import com.yymobile.core.mobilelive.AnchorAuthParam;

public interface ISettingCoreEx {
    void anchorSimpleAuth(AnchorAuthParam param);
}
