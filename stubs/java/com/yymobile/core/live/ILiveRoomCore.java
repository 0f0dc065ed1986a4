// Stand-in for the host's live-room core interface: what the plug-in's web pages hand to the live
// room, and ask of it.
package com.yymobile.core.live;

import android.content.Context;
import android.graphics.Rect;

public interface ILiveRoomCore {
    void closeActWindow(String param);

    void openActWindow(String param);

    void showAct(String param);

    void closeWeekStarWeb();

    void onCompetitionAction(String param);

    Rect getAuxiliaryVideoViewFrame();

    int getCurrentVideoMode();

    void onBuyAtmosphereLampSuccess(String param);

    void closeGiftPk(String param);

    boolean isMinLive();

    boolean yyAnchorCreditPay(String param);

    void enableGoBackAndCloseModal(boolean enable);

    void closeTaskWebDialog();

    void refreshTaskSystem(String param);

    void startUpYearPk(String param);

    void closeTopWebView();

    void showTopWebView();

    void openLampLikeEdit();

    void pkCloseRight();

    void playAnimation(String param);

    void setLiveRoomTip(String tip);

    void showApplyTreasureDialog();

    void showChuanYunJianBroadcast(String param);

    void showTreasureBoxRedPoint(String param);

    void startDisplay(Context context, String param);
}
