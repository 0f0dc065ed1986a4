// Stand-in for the host's live room (another plug-in of the host), which is not rebuilt: it records
// each thing it is asked, as "member param", and answers from what it was last told: by default a
// room that is not open (no auxiliary video view, video mode 0, not minimized). Payment is not
// rebuilt, so an anchor credit payment stays unpaid.
package com.yymobile.core.live;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomCoreImpl implements ILiveRoomCore {
    public final List<String> asked = new ArrayList<>();
    public Rect auxiliaryVideoViewFrame;
    public int videoMode;
    public boolean minLive;

    private void ask(String member, Object param) {
        asked.add(param == null ? member : member + " " + param);
    }

    @Override
    public void closeActWindow(String param) {
        ask("closeActWindow", param);
    }

    @Override
    public void openActWindow(String param) {
        ask("openActWindow", param);
    }

    @Override
    public void showAct(String param) {
        ask("showAct", param);
    }

    @Override
    public void closeWeekStarWeb() {
        ask("closeWeekStarWeb", null);
    }

    @Override
    public void onCompetitionAction(String param) {
        ask("onCompetitionAction", param);
    }

    @Override
    public Rect getAuxiliaryVideoViewFrame() {
        ask("getAuxiliaryVideoViewFrame", null);
        return auxiliaryVideoViewFrame;
    }

    @Override
    public int getCurrentVideoMode() {
        ask("getCurrentVideoMode", null);
        return videoMode;
    }

    @Override
    public void onBuyAtmosphereLampSuccess(String param) {
        ask("onBuyAtmosphereLampSuccess", param);
    }

    @Override
    public void closeGiftPk(String param) {
        ask("closeGiftPk", param);
    }

    @Override
    public boolean isMinLive() {
        ask("isMinLive", null);
        return minLive;
    }

    @Override
    public boolean yyAnchorCreditPay(String param) {
        ask("yyAnchorCreditPay", param);
        return false;
    }

    @Override
    public void enableGoBackAndCloseModal(boolean enable) {
        ask("enableGoBackAndCloseModal", enable);
    }

    @Override
    public void closeTaskWebDialog() {
        ask("closeTaskWebDialog", null);
    }

    @Override
    public void refreshTaskSystem(String param) {
        ask("refreshTaskSystem", param);
    }

    @Override
    public void startUpYearPk(String param) {
        ask("startUpYearPk", param);
    }

    @Override
    public void closeTopWebView() {
        ask("closeTopWebView", null);
    }

    @Override
    public void showTopWebView() {
        ask("showTopWebView", null);
    }

    @Override
    public void openLampLikeEdit() {
        ask("openLampLikeEdit", null);
    }

    @Override
    public void pkCloseRight() {
        ask("pkCloseRight", null);
    }

    @Override
    public void playAnimation(String param) {
        ask("playAnimation", param);
    }

    @Override
    public void setLiveRoomTip(String tip) {
        ask("setLiveRoomTip", tip);
    }

    @Override
    public void showApplyTreasureDialog() {
        ask("showApplyTreasureDialog", null);
    }

    @Override
    public void showChuanYunJianBroadcast(String param) {
        ask("showChuanYunJianBroadcast", param);
    }

    @Override
    public void showTreasureBoxRedPoint(String param) {
        ask("showTreasureBoxRedPoint", param);
    }

    @Override
    public void startDisplay(Context context, String param) {
        ask("startDisplay", param);
    }
}
