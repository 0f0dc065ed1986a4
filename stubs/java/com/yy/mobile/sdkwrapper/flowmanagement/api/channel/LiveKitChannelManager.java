// Stand-in for the host's LiveKit channel manager: the host's media channels are not rebuilt, so
// there is never a LiveKit channel to leave.
package com.yy.mobile.sdkwrapper.flowmanagement.api.channel;

public class LiveKitChannelManager {
    private static final LiveKitChannelManager INSTANCE = new LiveKitChannelManager();

    public static LiveKitChannelManager getInstance() {
        return INSTANCE;
    }

    public void leave() {
    }
}
