// Stand-in for the host moment module's moment (a post of a followed anchor): its text.
package com.yymobile.core.moment;

public class MomentInfo {
    public String content;

    public MomentInfo(String content) {
        this.content = content;
    }
}
