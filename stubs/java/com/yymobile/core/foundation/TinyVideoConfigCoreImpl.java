// Stand-in for the host's tiny-video configuration core: the switch and the white list come from
// the host's server, so each is asked of the stand-in server; unanswered means off.
package com.yymobile.core.foundation;

import com.yymobile.core.ent.EntServer;

public class TinyVideoConfigCoreImpl implements ITinyVideoConfigCore {
    @Override
    public boolean isTinyVideoSwitchOpened() {
        return Boolean.TRUE.equals(EntServer.query("ITinyVideoConfigCore.isTinyVideoSwitchOpened"));
    }

    @Override
    public boolean isTinyVideoWhiteListExisted() {
        return Boolean.TRUE.equals(EntServer.query("ITinyVideoConfigCore.isTinyVideoWhiteListExisted"));
    }
}
