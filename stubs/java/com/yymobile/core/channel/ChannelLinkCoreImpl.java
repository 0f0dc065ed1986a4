// Stand-in for the host's channel link core: the host's channels are not rebuilt, so it is in no
// channel, and leaving one leaves it in none.
package com.yymobile.core.channel;

public class ChannelLinkCoreImpl implements IChannelLinkCore {
    private ChannelState state = ChannelState.No_Channel;

    @Override
    public ChannelState getChannelState() {
        return state;
    }

    @Override
    public void leaveChannel() {
        state = ChannelState.No_Channel;
    }
}
