// Stand-in for the host's channel link core interface.
package com.yymobile.core.channel;

public interface IChannelLinkCore {
    ChannelState getChannelState();

    void leaveChannel();
}
