// Stand-in for the host's live-notice config: key1 is the polling interval in minutes.
package com.yymobile.core.config.model;

public class LiveNoticeData {
    public String key1;

    @Override
    public String toString() {
        return "LiveNoticeData{key1=" + key1 + "}";
    }
}
