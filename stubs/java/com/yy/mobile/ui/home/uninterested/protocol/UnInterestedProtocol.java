// Stand-in for the host's "not interested" protocol: the server's answer.
package com.yy.mobile.ui.home.uninterested.protocol;

public class UnInterestedProtocol {
    public static class NotInterestedResp {
        public Object mNotInterestedRespInfo;
    }
}
