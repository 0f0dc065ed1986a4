// Stand-in for the core of the host's live plug-in, which is not loaded here, so no instance is registered.
package com.yymobile.core.mobilelive;

import com.yymobile.core.live.livedata.HomeItemInfo;

public interface ILivePluginCore {
    void sendStatistic(HomeItemInfo info);

    boolean checkHasClick(String type);

    void setFromFeedBack(boolean fromFeedBack);

    boolean capableHardwareDecode();

    void checkHardwareDecodeIllegalState(boolean fromUser);

    boolean shouldUseHardwareDecode();
}
