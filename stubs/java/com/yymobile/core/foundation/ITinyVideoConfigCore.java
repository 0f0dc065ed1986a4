// Stand-in for the host's tiny-video configuration core interface.
package com.yymobile.core.foundation;

public interface ITinyVideoConfigCore {
    boolean isTinyVideoSwitchOpened();

    boolean isTinyVideoWhiteListExisted();
}
