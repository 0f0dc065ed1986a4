// Stand-in for the host's live-push core interface.
package com.yymobile.core.livepush;

public interface ILivePushCore {
    boolean isDisplayedFirst();

    void setDisplayStateFirst(boolean first);

    void onLivePushList(long uid, int pageNo, int pageSize);

    void getTimeConfig();

    void reinvokeNoticeReq();

    void removeNoticeReq();

    void setTime(long time);

    long getTime();
}
