// Stand-in for the host's media core, the media SDK's wrapper; the SDK is not here, so no instance is registered.
package com.yymobile.core.media;

public interface IMediaCore {
    void setHardwareDecode(boolean on);
}
