// Stand-in for the host's settings core interface.
package com.yymobile.core.setting;

public interface ISettingCore {
    void reqQueryPushStatus(long uid);

    void cleanCache();
}
