/*
 * Routes JavaScript calls for the "ui" module to native handler objects by comparing the method
 * name against a fixed if-else chain. inject must run before invoke: it empties the handler map
 * and fills the names that contains reports. On first use of a name, invoke builds its handler,
 * caches it under the handler's fully qualified class name and reuses it afterwards, so names
 * served by one class share an instance. Branches given a cross-process parameter with a delegate
 * pass the work to it with an Activity and return null; release forwards cleanup to cached
 * JsLifecycleProvider handlers.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.ExecuteJsMethod;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoMeipaiPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEdit;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both fields start null and no constructor sets them. Before the first inject, contains answers
 * false for every name, and any invoke whose name matches a branch throws NullPointerException at
 * its first objects.get. getModuleName is the only method that behaves the same before and after
 * inject.
 */
public class ui$$Binder implements JsBinder {

    /**
     * Names that contains reports as available, rebuilt by each inject. List.contains compares
     * with String.equals, so matching is exact and case-sensitive: "MiWebUri" is present but
     * "miWebUri" is not, and "mitoken" is present while "miToken" is not. Only contains reads this
     * list; invoke keeps its own chain of literals and never consults it, so the two must be kept
     * in step by hand.
     */
    private List<String> methods;
    /**
     * Cache of handler instances keyed by fully qualified class name, not by JS name. Because of
     * that key, the four LiveUi names, the two BindPhone names and the three PlatformWebInterface
     * names each land on one entry, and any state such a handler keeps is visible to every name
     * that reaches it. Every value put here is a freshly constructed handler, so no value is null.
     */
    private Map<String, Object> objects;

    /**
     * Prepares the binder by resetting both fields. Existing containers are kept and emptied
     * rather than replaced, so repeated calls allocate nothing new after the first. Handlers
     * dropped by the clear get no release call from here; release only reaches objects that are
     * still in the map when it runs, so calling release first is what gives them cleanup.
     */
    @Override
    public void inject() {
        // The map is created only on the first inject; on later calls this test fails and the same
        // object is cleared below.
        if (objects == null) {
            objects = new HashMap<String, Object>();
        }
        // Clearing forces every handler to be rebuilt on its next use. For example, after toast
        // has been called once and inject runs again, the next toast call finds no JsToast entry,
        // constructs a fresh one and the earlier instance, with whatever it held, is no longer
        // reachable from this binder.
        objects.clear();
        // Same create-once rule as the map, applied to the name list.
        if (methods == null) {
            methods = new ArrayList<String>();
        }
        // Emptied before refilling; without this a second inject would append every name again,
        // and the list would grow by 123 entries per call while contains kept giving the same
        // answers.
        methods.clear();
        // Each of the 123 names added here needs an equal literal in invoke's chain. A name listed
        // here but missing there makes contains return true while invoke returns the error string;
        // a branch whose name is missing here is reachable through invoke but reported absent by
        // contains. The order of this list has no effect on dispatch.
        methods.add("channeltype");
        methods.add("channelid");
        methods.add("channeltoken");
        // From here on the names are served by classes in the uimodulemethod package; the three
        // above go to PlatformWebInterface in the parent package.
        methods.add("addClientFilter");
        // onBindPhoneResult and openBindPhone are two entry points into one BindPhone handler;
        // callers use the JS name, and invoke maps it to the class.
        methods.add("onBindPhoneResult");
        methods.add("openBindPhone");
        methods.add("checkIsInstall");
        methods.add("checkOpenLive");
        methods.add("closeActWindow");
        methods.add("closeAllWindow");
        methods.add("closeWebDialog");
        methods.add("closeWebPage");
        methods.add("closeWeekStarWeb");
        methods.add("commitCommissionRecording");
        methods.add("commitDailyCommission");
        methods.add("copyText");
        methods.add("downLoadAndOpen");
        methods.add("enableShakeService");
        // Served by GameCompetitionAction. Several names in this list differ from their handler
        // class, so when tracing a call, search invoke for the string literal rather than for a
        // class name.
        methods.add("onCompetitionAction");
        methods.add("getAuxiliaryVideoViewFrame");
        methods.add("getCurrentVideoMode");
        // Dispatched to GetLampMonthState, whose class name shares nothing with this JS name.
        methods.add("buyAtmosphereLampSuccess");
        methods.add("getOrientation");
        methods.add("getScreenSize");
        methods.add("getScreenSizePX");
        methods.add("getSugToken");
        // Handled by GiftPkJs through its closeGiftPk method rather than through an invoke method.
        methods.add("closeGiftPk");
        // Routed to GotoApi; the name is an ordinary string here and only appears as a literal.
        methods.add("goto");
        methods.add("gotoBrowser");
        // Routed to GotoMeipaiPage; invoke returns null for this name because the handler's result
        // is never stored.
        methods.add("openMeiPaiRouteUrl");
        methods.add("gotoPayOneOrder");
        methods.add("hdid");
        methods.add("hideBackBtn");
        methods.add("hideWebPage");
        methods.add("hjbCallSuccess");
        methods.add("isClientSupportAsynWebView");
        methods.add("isMinLive");
        methods.add("isSupportAliPay");
        methods.add("isSupportWXPay");
        methods.add("isUsingAsynWebView");
        // Handled by JsToast, whose class name does not match the JS name.
        methods.add("toast");
        methods.add("launchLivePlugin");
        // This name and the next three all reach the single LiveUi instance, each through a
        // differently named method on it.
        methods.add("YYAnchorCreditPay");
        methods.add("enableGoBackAndCloseModal");
        methods.add("isParentMode");
        methods.add("showParentsModeDialog");
        // Handled by Login.showLoginPage; like openMeiPaiRouteUrl, its branch leaves returnValue
        // null.
        methods.add("showLoginPage");
        // mitoken and miuid are all lower case while MiWebUri starts with capitals; callers must
        // use these exact spellings because matching is by equals.
        methods.add("mitoken");
        methods.add("miuid");
        methods.add("MiWebUri");
        methods.add("onCloseTaskWebDialog");
        methods.add("onExchangeSuccessToast");
        methods.add("onGetBackPasswordResult");
        // The noble button pair and several on* names map to classes prefixed with On, for example
        // hideNobleRightButton to OnHideNobleRightButton and showNobleRightButton to
        // OnShowNobleRightButton.
        methods.add("hideNobleRightButton");
        methods.add("onModifyPasswordResult");
        methods.add("onOrderStatusChange");
        methods.add("onOutputPageLog");
        methods.add("onRefreshTaskSystem");
        // Routed to OnSetNavigationBarTitle, not to SetNavigationBar, which has its own entry and
        // handler further down.
        methods.add("setNavigationBarTitle");
        methods.add("onShortCutPayDialog");
        methods.add("showNobleRightButton");
        methods.add("onStartUpYearPk");
        // The three ys_ names go to OnYsChannelChange, OnYsCloseTopWebView and OnYsShowTopWebView
        // respectively, each with its own cache entry.
        methods.add("ys_channelChange");
        methods.add("ys_closeTopWebView");
        methods.add("ys_showTopWebView");
        methods.add("openActWindow");
        methods.add("openCameraOrAlbum");
        methods.add("openCameraOrAlbumCommon");
        methods.add("openCameraOrAlbumForUrl");
        methods.add("openLampLikeEdit");
        methods.add("openNotificationPermission");
        methods.add("openOkCancelDialog");
        methods.add("openSettings");
        methods.add("payByAli");
        methods.add("payByWX");
        methods.add("pkCloseRight");
        methods.add("playAnimation");
        methods.add("popViewController");
        methods.add("previewPhoto");
        methods.add("queryDailyCommission");
        methods.add("queryYbHistory");
        methods.add("screenWidthHeight");
        methods.add("setLayout");
        methods.add("setLayoutPX");
        methods.add("setLiveRoomTip");
        methods.add("setNavigationBar");
        methods.add("setNavigationBarAppearance");
        methods.add("setNavigationRightButton");
        methods.add("setPageBackMode");
        methods.add("setPullRefreshEnable");
        methods.add("setTitleWithBackground");
        methods.add("setWebViewHeight");
        methods.add("setWebViewSettings");
        // Lower-case v in setWebviewUA, upper-case V in the neighbouring setWebView* names; each
        // spelling must stay exactly as the matching literal in invoke.
        methods.add("setWebviewUA");
        methods.add("setWebViewWidth");
        methods.add("share");
        methods.add("showAct");
        methods.add("showActionSheet");
        methods.add("showAlertDialog");
        methods.add("showApplyTreasureDialog");
        methods.add("showBackBtn");
        methods.add("showChuanYunJianBroadcast");
        methods.add("showExchangeRedDiamondPage");
        methods.add("showLoginDialog");
        methods.add("showLoginDialogWithText");
        methods.add("showNewLoginDialog");
        methods.add("showPicker");
        methods.add("showProgressWindow");
        methods.add("showReportView");
        methods.add("showThreeButtonDialog");
        methods.add("showTreasureBoxRedPoint");
        methods.add("showTrueLoveAlertDialog");
        methods.add("startDisplay");
        methods.add("startMonitor");
        methods.add("submitFeedBack");
        methods.add("switchShakeService");
        methods.add("toJSSupportedWebView");
        methods.add("txCerticate");
        // Routed to UnionPayByH5, again under a JS name unlike the class name.
        methods.add("onUnionPayByH5OrderId");
        methods.add("webHeightPx");
        // Handled by WebViewClosePopupApiModule; its counterpart showWebPopupWindow below uses
        // WebViewPopupApiModule, a separate class and cache entry.
        methods.add("closeWebPopupWindow");
        methods.add("webViewLog");
        methods.add("showWebPopupWindow");
    }

    /**
     * Returns the constant "ui" on every call; it reads no field, so it works before inject and
     * after release alike.
     */
    @Override
    public String getModuleName() {
        return "ui";
    }

    /**
     * Dispatches one named call. The name is compared with each literal in turn using equals and
     * the first match runs. Every branch has the same shape: create the handler if absent, read
     * the context, then call the handler directly or through a cross-process delegate. Results are
     * null for a null name, "error:not match the method" for an unknown one, and otherwise
     * returnValue, which is null when the call was delegated or its result discarded. inject must
     * have run first, since each matching branch dereferences objects.
     */
    @Override
    public String invoke(String method, final String param, final IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
        // Handled before the chain because equals against null is false for every literal, so a
        // null name would otherwise reach the final else and get the error string; returning null
        // here keeps the two cases apart for the caller.
        if (method == null) return null;
        // Set per branch only when both jsApiParam and its context holder exist; otherwise
        // handlers that accept a Context are passed null and must cope with it themselves.
        Context context = null;
        // Stays null on delegated paths and in the two branches that ignore their handler's
        // result, and is returned unchanged at the end.
        String returnValue = null;
        // First of three names served by PlatformWebInterface; all three forward only the
        // callback, not param or the context.
        if ("channeltype".equals(method)) {
            // Create-if-absent: whichever of channeltype, channelid or channeltoken arrives first
            // builds the shared PlatformWebInterface, and the other two then find it in the map.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new PlatformWebInterface());
            }
            // The two checks prevent a NullPointerException when the call arrives with no
            // parameter object or with one whose holder is null; the same guard is repeated in
            // every branch below.
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The handler's String is returned as is, with no JsonParser conversion, so it must
            // already be in the form the page expects.
            returnValue = ((PlatformWebInterface) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface")).channeltype(callback);
        } else if ("channelid".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new PlatformWebInterface());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same cached instance as channeltype, so state one of the three methods stores on it
            // is seen by the other two.
            returnValue = ((PlatformWebInterface) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface")).channelid(callback);
        } else if ("channeltoken".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new PlatformWebInterface());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Third call into the shared PlatformWebInterface; the result is returned raw like the
            // two above.
            returnValue = ((PlatformWebInterface) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface")).channeltoken(callback);
        } else if ("addClientFilter".equals(method)) {
            // AddClientFilter gets its own cache entry on the first addClientFilter call; later
            // calls reuse that object until inject clears the map.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter", new AddClientFilter());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The (UiJsParam) cast lets a null jsApiParam through as null, but a parameter object
            // of any other class throws ClassCastException before the handler runs; the same holds
            // in every branch that casts. Arguments go param, callback, parameter object.
            returnValue = ((AddClientFilter) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter")).addClientFilter(param, callback, (UiJsParam) jsApiParam);
        } else if ("onBindPhoneResult".equals(method)) {
            // Shared BindPhone entry: the onBindPhoneResult branch and the openBindPhone branch
            // both create it if absent, so either may be the first call.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new BindPhone());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // onBindPhoneResult takes callback first and param last, with the cast parameter
            // object and the context in between, unlike the param-first order most handlers here
            // use.
            returnValue = ((BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).onBindPhoneResult(callback, (UiJsParam) jsApiParam, context, param);
        } else if ("openBindPhone".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new BindPhone());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // First branch with a cross-process path. A BaseCrossProcessApiParam that carries a
            // delegate diverts the call; any other parameter object, or none at all, takes the
            // direct call at the bottom of this branch.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                // Cannot throw, given the instanceof test just above.
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                // Only a non-null delegate diverts the call; a cross-process parameter without one
                // falls back to the direct call with the holder's context.
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    // The delegate decides when onExecuteJsMethod is called and which Activity it
                    // receives. param and callback can be captured because the method declares
                    // them final. Whatever openBindPhone returns inside the callback is dropped,
                    // so this invoke returns null to its caller.
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone(activity, param, callback);
                        }
                    });
                }else{
                    // Fallback for a cross-process parameter with no delegate: identical to the
                    // non-cross-process call below, with context taken from the holder.
                    returnValue = ((BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone(context, param, callback);
                }
            }else{
                // Direct call for ordinary parameter objects; openBindPhone's String becomes
                // invoke's result.
                returnValue = ((BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone(context, param, callback);
            }
        } else if ("checkIsInstall".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall") == null) {
                // CheckIsInstall is created once per inject and reused by every later
                // checkIsInstall call.
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall", new CheckIsInstall());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Passes param, context, the cast parameter object and callback, in that order, and
            // returns the handler's String without JSON conversion.
            returnValue = ((CheckIsInstall) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("checkOpenLive".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive", new CheckOpenLive());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Context and callback are passed, and unlike the branches above the result goes
            // through JsonParser.toJson, so the caller receives JSON text and the handler is not
            // limited to returning a String.
            returnValue = JsonParser.toJson(((CheckOpenLive) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive")).invoke(context, callback));
        } else if ("closeActWindow".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow", new CloseActWindow());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Only param and callback are forwarded to CloseActWindow; its result is
            // JSON-serialized before being returned.
            returnValue = JsonParser.toJson(((CloseActWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow")).invoke(param, callback));
        } else if ("closeAllWindow".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow", new CloseAllWindow());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Cross-process path for closeAllWindow: when a delegate is present, the delegate's
            // Activity takes the place of the holder's context and only the callback goes with it.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    // Inside the callback the handler is looked up in objects when
                    // onExecuteJsMethod runs, not when the callback object is built, so the
                    // CloseAllWindow entry must still be in the map at that moment; an inject in
                    // between would make the lookup return null.
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(activity, callback);
                        }
                    });
                }else{
                    // Direct paths wrap the result with JsonParser.toJson while the delegated call
                    // does not use the result at all; a change to the handler's return type
                    // touches only these two direct lines.
                    returnValue = JsonParser.toJson(((CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(context, callback));
                }
            }else{
                returnValue = JsonParser.toJson(((CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(context, callback));
            }
        } else if ("closeWebDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog", new CloseWebDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // CloseWebDialog takes the cast parameter object plus callback and returns JSON text.
            returnValue = JsonParser.toJson(((CloseWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog")).invoke((UiJsParam) jsApiParam, callback));
        } else if ("closeWebPage".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage", new CloseWebPage());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // closeWebPage forwards only the callback and serializes whatever the handler returns.
            returnValue = JsonParser.toJson(((CloseWebPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage")).invoke(callback));
        } else if ("closeWeekStarWeb".equals(method)) {
            // A separate class and cache entry from CloseWebPage above, though the calls have the
            // same shape.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb", new CloseWeekStarWeb());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback-only call with JSON result, matching closeWebPage.
            returnValue = JsonParser.toJson(((CloseWeekStarWeb) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb")).invoke(callback));
        } else if ("commitCommissionRecording".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording", new CommitCommissionRecording());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The delegated path passes param, Activity, callback; the direct path passes param,
            // context, callback, so the Activity sits in the same slot as the context would.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    // Direct results of CommitCommissionRecording are JSON-serialized; the
                    // delegated call's result is dropped and invoke returns null there.
                    returnValue = JsonParser.toJson(((CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, context, callback));
                }
            }else{
                returnValue = JsonParser.toJson(((CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, context, callback));
            }
        } else if ("commitDailyCommission".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission", new CommitDailyCommission());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // CommitDailyCommission takes the Context or Activity first and param second, the
            // reverse of CommitCommissionRecording just above; keep that order when editing either
            // branch.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(activity, param, callback);
                        }
                    });
                }else{
                    // JSON-serialized on both direct paths, like the recording branch.
                    returnValue = JsonParser.toJson(((CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(context, param, callback));
                }
            }else{
                returnValue = JsonParser.toJson(((CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(context, param, callback));
            }
        } else if ("copyText".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText", new CopyText());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // CopyText receives param, context and callback; the result passes through
            // JsonParser.toJson.
            returnValue = JsonParser.toJson(((CopyText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText")).invoke(param, context, callback));
        } else if ("downLoadAndOpen".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen", new DownLoadAndOpen());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Four arguments including the cast parameter object; the result is JSON-serialized,
            // so a parameter object of the wrong class fails at the cast before any download
            // starts.
            returnValue = JsonParser.toJson(((DownLoadAndOpen) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen")).invoke(param, context, (UiJsParam) jsApiParam, callback));
        } else if ("enableShakeService".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService", new EnableShakeService());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback only, with a JSON result.
            returnValue = JsonParser.toJson(((EnableShakeService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService")).invoke(param, callback));
        } else if ("onCompetitionAction".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction", new GameCompetitionAction());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Raw String result from GameCompetitionAction, with no JSON step, even though the
            // branch above it serializes.
            returnValue = ((GameCompetitionAction) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction")).invoke(param, callback);
        } else if ("getAuxiliaryVideoViewFrame".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame", new GetAuxiliaryVideoViewFrame());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Context and callback; the handler's String is returned directly.
            returnValue = ((GetAuxiliaryVideoViewFrame) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame")).invoke(context, callback);
        } else if ("getCurrentVideoMode".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode", new GetCurrentVideoMode());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Only the callback is forwarded; param is not passed to GetCurrentVideoMode.
            returnValue = ((GetCurrentVideoMode) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode")).invoke(callback);
        } else if ("buyAtmosphereLampSuccess".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState", new GetLampMonthState());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // GetLampMonthState is reached through the JS name buyAtmosphereLampSuccess; it gets
            // param and callback and its result is JSON-serialized.
            returnValue = JsonParser.toJson(((GetLampMonthState) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState")).invoke(param, callback));
        } else if ("getOrientation".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation", new GetOrientation());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // getOrientation and the two screen-size branches below all pass context and callback
            // and return the handler's String unchanged.
            returnValue = ((GetOrientation) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation")).invoke(context, callback);
        } else if ("getScreenSize".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize", new GetScreenSize());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same argument shape as getOrientation, with its own GetScreenSize entry.
            returnValue = ((GetScreenSize) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize")).invoke(context, callback);
        } else if ("getScreenSizePX".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX", new GetScreenSizePX());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The PX variant has its own class and cache entry, separate from GetScreenSize, so
            // the two never share state.
            returnValue = ((GetScreenSizePX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX")).invoke(context, callback);
        } else if ("getSugToken".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken", new GetSugToken());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only, JSON-serialized result.
            returnValue = JsonParser.toJson(((GetSugToken) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken")).invoke( callback));
        } else if ("closeGiftPk".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs", new GiftPkJs());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // GiftPkJs.closeGiftPk takes callback before param and returns a String used as is.
            returnValue = ((GiftPkJs) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs")).closeGiftPk(callback, param);
        } else if ("goto".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi", new GotoApi());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // goto can be delegated: with a delegate present GotoApi receives param, the Activity
            // and callback, and invoke returns null.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    // When the cross-process parameter lacks a delegate, GotoApi's result is
                    // JSON-serialized and returned, exactly as on the ordinary path.
                    returnValue = JsonParser.toJson(((GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, context, callback));
                }
            }else{
                returnValue = JsonParser.toJson(((GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, context, callback));
            }
        } else if ("gotoBrowser".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser", new GotoBrowser());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // gotoBrowser follows the same delegated/direct split and param, Activity-or-context,
            // callback order as goto, with JSON on the direct paths.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = JsonParser.toJson(((GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, context, callback));
                }
            }else{
                returnValue = JsonParser.toJson(((GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, context, callback));
            }
        } else if ("openMeiPaiRouteUrl".equals(method)) {
            // GotoMeipaiPage is created on first use like the other handlers.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoMeipaiPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoMeipaiPage", new GotoMeipaiPage());
            }
            // After this lookup the handler is called with param and context only, no callback,
            // and its result is not assigned, so invoke returns null for openMeiPaiRouteUrl.
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            ((GotoMeipaiPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoMeipaiPage")).invoke(param, context);
        } else if ("gotoPayOneOrder".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder", new GotoPayOneOrder());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // GotoPayOneOrder takes no callback on any path, only param and the Activity or
            // context.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((GotoPayOneOrder) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder")).invoke(param, activity);
                        }
                    });
                }else{
                    // Raw String result on the direct paths; the delegated path returns null.
                    returnValue = ((GotoPayOneOrder) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder")).invoke(param, context);
                }
            }else{
                returnValue = ((GotoPayOneOrder) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder")).invoke(param, context);
            }
        } else if ("hdid".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid", new Hdid());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Hdid gets only the callback; its String is returned as is.
            returnValue = ((Hdid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid")).invoke(callback);
        } else if ("hideBackBtn".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn", new HideBackBtn());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Context, the cast parameter object and callback, in that order.
            returnValue = ((HideBackBtn) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("hideWebPage".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage", new HideWebPage());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only, JSON-serialized.
            returnValue = JsonParser.toJson(((HideWebPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage")).invoke(callback));
        } else if ("hjbCallSuccess".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess", new HjbCallSuccess());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, context, the cast parameter object and callback; the result is returned raw.
            returnValue = ((HjbCallSuccess) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("isClientSupportAsynWebView".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView", new IsClientSupportAsynWebView());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The cast parameter object and callback; raw result.
            returnValue = ((IsClientSupportAsynWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("isMinLive".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive", new IsMinLive());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Context first, then the cast parameter object and callback.
            returnValue = ((IsMinLive) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("isSupportAliPay".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay", new IsSupportAliPay());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only; this Alipay check and the WeChat check below have separate classes
            // and cache entries.
            returnValue = ((IsSupportAliPay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay")).invoke(callback);
        } else if ("isSupportWXPay".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay", new IsSupportWXPay());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same callback-only shape as isSupportAliPay.
            returnValue = ((IsSupportWXPay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay")).invoke(callback);
        } else if ("isUsingAsynWebView".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView", new IsUsingAsynWebView());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Parameter object and callback, like isClientSupportAsynWebView above, but a
            // different class with its own entry.
            returnValue = ((IsUsingAsynWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("toast".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast", new JsToast());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // JsToast receives param, the cast parameter object and callback; no context.
            returnValue = ((JsToast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("launchLivePlugin".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin", new LaunchLivePlugin());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, context and callback; raw String result.
            returnValue = ((LaunchLivePlugin) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin")).invoke(param, context, callback);
        } else if ("YYAnchorCreditPay".equals(method)) {
            // First of four branches sharing the LiveUi entry; each repeats the create-if-absent
            // check, so any of them can be the first to build it.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUi());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The handler method is yyAnchorCreditPay, starting in lower case, though the JS name
            // starts with YY.
            returnValue = ((LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).yyAnchorCreditPay(param, callback);
        } else if ("enableGoBackAndCloseModal".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUi());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // enableGoBackAndCloseModal reaches the same LiveUi object as the branch above, so
            // state set by one method is seen by the other.
            returnValue = ((LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).enableGoBackAndCloseModal(param, callback);
        } else if ("isParentMode".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUi());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // isParentMode passes param and callback; raw result.
            returnValue = ((LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).isParentMode(param, callback);
        } else if ("showParentsModeDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUi());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // showParentsModeDialog is the one LiveUi method with a cross-process path; here the
            // Activity or context comes last, after param and callback.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, activity);
                        }
                    });
                }else{
                    // Fallback without a delegate, same call as the ordinary path below.
                    returnValue = ((LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, context);
                }
            }else{
                returnValue = ((LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, context);
            }
        } else if ("showLoginPage".equals(method)) {
            // Login is constructed on first use; the call after the context lookup discards
            // showLoginPage's result, so this branch yields null from invoke.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login", new Login());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            ((Login) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login")).showLoginPage(callback, (UiJsParam) jsApiParam, param);
        } else if ("mitoken".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken", new MiToken());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only, raw result; MiUid below has the same shape.
            returnValue = ((MiToken) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken")).invoke(callback);
        } else if ("miuid".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid", new MiUid());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Separate MiUid handler with the same callback-only call.
            returnValue = ((MiUid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid")).invoke(callback);
        } else if ("MiWebUri".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri", new MiWebUri());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // MiWebUri passes param, context and callback.
            returnValue = ((MiWebUri) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri")).invoke(param, context, callback);
        } else if ("onCloseTaskWebDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog", new OnCloseTaskWebDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback-only handler; onExchangeSuccessToast below has the same shape.
            returnValue = ((OnCloseTaskWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog")).invoke(callback);
        } else if ("onExchangeSuccessToast".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast", new OnExchangeSuccessToast());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only, raw result.
            returnValue = ((OnExchangeSuccessToast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast")).invoke(callback);
        } else if ("onGetBackPasswordResult".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult", new OnGetBackPasswordResult());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((OnGetBackPasswordResult) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("hideNobleRightButton".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton", new OnHideNobleRightButton());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The cast parameter object and callback, the same shape as showNobleRightButton
            // further down.
            returnValue = ((OnHideNobleRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("onModifyPasswordResult".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult", new OnModifyPasswordResult());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same argument order as onGetBackPasswordResult.
            returnValue = ((OnModifyPasswordResult) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("onOrderStatusChange".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange", new OnOrderStatusChange());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback; raw result. onOutputPageLog and onRefreshTaskSystem below share
            // this shape.
            returnValue = ((OnOrderStatusChange) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange")).invoke(param, callback);
        } else if ("onOutputPageLog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog", new OnOutputPageLog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((OnOutputPageLog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog")).invoke(param, callback);
        } else if ("onRefreshTaskSystem".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem", new OnRefreshTaskSystem());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((OnRefreshTaskSystem) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem")).invoke(param, callback);
        } else if ("setNavigationBarTitle".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle", new OnSetNavigationBarTitle());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // OnSetNavigationBarTitle handles setNavigationBarTitle with param, the cast parameter
            // object and callback.
            returnValue = ((OnSetNavigationBarTitle) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("onShortCutPayDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog", new OnShortCutPayDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // onShortCutPayDialog can be delegated with four arguments, including the parameter
            // object.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    // A final copy of jsApiParam so the anonymous class can capture it; jsApiParam
                    // itself is not declared final, unlike param and callback. Inside, it is cast
                    // to UiJsParam, so a cross-process parameter that is not also a UiJsParam
                    // throws there.
                    final JsApiParam innerJsApiParam = jsApiParam;
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((OnShortCutPayDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog")).invoke(param, activity, (UiJsParam) innerJsApiParam, callback);
                        }
                    });
                }else{
                    // Direct paths cast jsApiParam itself; both forms hand the handler the same
                    // object.
                    returnValue = ((OnShortCutPayDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog")).invoke(param, context, (UiJsParam) jsApiParam, callback);
                }
            }else{
                returnValue = ((OnShortCutPayDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog")).invoke(param, context, (UiJsParam) jsApiParam, callback);
            }
        } else if ("showNobleRightButton".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton", new OnShowNobleRightButton());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The cast parameter object and callback.
            returnValue = ((OnShowNobleRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("onStartUpYearPk".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk", new OnStartUpYearPk());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // OnStartUpYearPk receives only param, with no callback; its String is returned.
            returnValue = ((OnStartUpYearPk) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk")).invoke(param);
        } else if ("ys_channelChange".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange", new OnYsChannelChange());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback for the channel change; the two ys_ web view branches below pass
            // only the callback.
            returnValue = ((OnYsChannelChange) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange")).invoke(param, callback);
        } else if ("ys_closeTopWebView".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView", new OnYsCloseTopWebView());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((OnYsCloseTopWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView")).invoke(callback);
        } else if ("ys_showTopWebView".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView", new OnYsShowTopWebView());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((OnYsShowTopWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView")).invoke(callback);
        } else if ("openActWindow".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow", new OpenActWindow());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback; raw result.
            returnValue = ((OpenActWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow")).invoke(param, callback);
        } else if ("openCameraOrAlbum".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum", new OpenCameraOrAlbum());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Camera and album branches: delegated calls give the handler the Activity; direct
            // calls give it the holder's context and return its String.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, context, callback);
            }
        } else if ("openCameraOrAlbumCommon".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon", new OpenCameraOrAlbumCommon());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same split as openCameraOrAlbum but a separate class and cache entry.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, context, callback);
            }
        } else if ("openCameraOrAlbumForUrl".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl", new OpenCameraOrAlbumForUrl());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // openCameraOrAlbumForUrl calls a named method taking callback first and the Activity
            // or context second.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, activity);
                        }
                    });
                }else{
                    // Only the direct paths of this camera branch JSON-serialize the result; the
                    // other two camera branches return it raw.
                    returnValue = JsonParser.toJson(((OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, context));
                }
            }else{
                returnValue = JsonParser.toJson(((OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, context));
            }
        } else if ("openLampLikeEdit".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEdit") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEdit", new OpenLampLikeEdit());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((OpenLampLikeEdit) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEdit")).invoke(callback);
        } else if ("openNotificationPermission".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission", new OpenNotificationPermission());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback; openOkCancelDialog below has the same shape.
            returnValue = ((OpenNotificationPermission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission")).invoke(param, callback);
        } else if ("openOkCancelDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog", new OpenOkCancelDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((OpenOkCancelDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog")).invoke(param, callback);
        } else if ("openSettings".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings", new OpenSettings());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // OpenSettings takes the Activity or context and the callback, with no param.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(activity, callback);
                        }
                    });
                }else{
                    returnValue = ((OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(context, callback);
                }
            }else{
                returnValue = ((OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(context, callback);
            }
        } else if ("payByAli".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli", new PayByAli());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Payment branches: with a delegate, the handler runs against the delegate's Activity
            // and invoke returns null, so on that path invoke's return carries nothing.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((PayByAli) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((PayByAli) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((PayByAli) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli")).invoke(param, context, callback);
            }
        } else if ("payByWX".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX", new PayByWX());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // payByWX mirrors payByAli with its own handler class and cache entry.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((PayByWX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((PayByWX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((PayByWX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX")).invoke(param, context, callback);
            }
        } else if ("pkCloseRight".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight", new PkCloseRight());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((PkCloseRight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight")).invoke(callback);
        } else if ("playAnimation".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation", new PlayAnimation());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((PlayAnimation) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("popViewController".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController", new PopViewController());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, context, the cast parameter object and callback.
            returnValue = ((PopViewController) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("previewPhoto".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto", new PreviewPhoto());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // previewPhoto uses the delegated/direct split with param, Activity or context,
            // callback.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, context, callback);
            }
        } else if ("queryDailyCommission".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission", new QueryDailyCommission());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // queryDailyCommission puts param first, unlike commitDailyCommission, which takes the
            // context first.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, context, callback);
            }
        } else if ("queryYbHistory".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory", new QueryYbHistory());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    // Final copy of jsApiParam for capture by the anonymous class, as in
                    // onShortCutPayDialog; the same UiJsParam cast rule applies inside.
                    final JsApiParam innerJsApiParam = jsApiParam;
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, activity, (UiJsParam) innerJsApiParam, callback);
                        }
                    });
                }else{
                    returnValue = ((QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, context, (UiJsParam) jsApiParam, callback);
                }
            }else{
                returnValue = ((QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, context, (UiJsParam) jsApiParam, callback);
            }
        } else if ("screenWidthHeight".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight", new ScreenWidthHeight());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Context, the cast parameter object and callback.
            returnValue = ((ScreenWidthHeight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("setLayout".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout", new SetLayout());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // setLayout and setLayoutPX below are separate classes with the same
            // param-and-callback shape.
            returnValue = ((SetLayout) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout")).invoke(param, callback);
        } else if ("setLayoutPX".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX", new SetLayoutPX());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((SetLayoutPX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX")).invoke(param, callback);
        } else if ("setLiveRoomTip".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip", new SetLiveRoomTip());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // SetLiveRoomTip receives only param.
            returnValue = ((SetLiveRoomTip) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip")).invoke(param);
        } else if ("setNavigationBar".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar", new SetNavigationBar());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((SetNavigationBar) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("setNavigationBarAppearance".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance", new SetNavigationBarAppearance());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, context, the cast parameter object and callback; setNavigationRightButton
            // below matches.
            returnValue = ((SetNavigationBarAppearance) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("setNavigationRightButton".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton", new SetNavigationRightButton());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same four-argument form.
            returnValue = ((SetNavigationRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("setPageBackMode".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode", new SetPageBackMode());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((SetPageBackMode) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode")).invoke(param, callback);
        } else if ("setPullRefreshEnable".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable", new SetPullRefreshEnable());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((SetPullRefreshEnable) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("setTitleWithBackground".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground", new SetTitleWithBackground());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Four-argument form with context and the cast parameter object.
            returnValue = ((SetTitleWithBackground) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("setWebViewHeight".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight", new SetWebViewHeight());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback; the width branch below has the same shape.
            returnValue = ((SetWebViewHeight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight")).invoke(param, callback);
        } else if ("setWebViewSettings".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings", new SetWebViewSettings());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // setWebViewSettings and setWebviewUA both take param, the cast parameter object and
            // callback.
            returnValue = ((SetWebViewSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("setWebviewUA".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA", new SetWebviewUA());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same shape as setWebViewSettings.
            returnValue = ((SetWebviewUA) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("setWebViewWidth".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth", new SetWebViewWidth());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((SetWebViewWidth) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth")).invoke(param, callback);
        } else if ("share".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share", new Share());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Share takes param, context, the cast parameter object and callback.
            returnValue = ((Share) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("showAct".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct", new ShowAct());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((ShowAct) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct")).invoke(param, callback);
        } else if ("showActionSheet".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet", new ShowActionSheet());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // The action sheet and alert dialog branches both pass param, the cast parameter
            // object and callback.
            returnValue = ((ShowActionSheet) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("showAlertDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog", new ShowAlertDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Same shape as showActionSheet.
            returnValue = ((ShowAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("showApplyTreasureDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog", new ShowApplyTreasureDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((ShowApplyTreasureDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog")).invoke(callback);
        } else if ("showBackBtn".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn", new ShowBackBtn());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Context, the cast parameter object and callback, like hideBackBtn.
            returnValue = ((ShowBackBtn) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("showChuanYunJianBroadcast".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast", new ShowChuanYunJianBroadcast());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((ShowChuanYunJianBroadcast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast")).invoke(param, callback);
        } else if ("showExchangeRedDiamondPage".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage", new ShowExchangeRedDiamondPage());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((ShowExchangeRedDiamondPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage")).invoke(callback);
        } else if ("showLoginDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog", new ShowLoginDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((ShowLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("showLoginDialogWithText".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText", new ShowLoginDialogWithText());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Adds context between param and the cast parameter object.
            returnValue = ((ShowLoginDialogWithText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("showNewLoginDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog", new ShowNewLoginDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((ShowNewLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog")).invoke(callback);
        } else if ("showPicker".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker", new ShowPicker());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((ShowPicker) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker")).invoke(param, callback);
        } else if ("showProgressWindow".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow", new ShowProgressWindow());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((ShowProgressWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("showReportView".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView", new ShowReportView());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // showReportView can be delegated with param, Activity or context, callback.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, context, callback);
            }
        } else if ("showThreeButtonDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog", new ShowThreeButtonDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((ShowThreeButtonDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("showTreasureBoxRedPoint".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint", new ShowTreasureBoxRedPoint());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Only param is passed.
            returnValue = ((ShowTreasureBoxRedPoint) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint")).invoke(param);
        } else if ("showTrueLoveAlertDialog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog", new ShowTrueLoveAlertDialog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Delegated/direct split with param, Activity or context, callback.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, context, callback);
            }
        } else if ("startDisplay".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay", new StartDisplay());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // startDisplay follows the same split.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((StartDisplay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((StartDisplay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((StartDisplay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay")).invoke(param, context, callback);
            }
        } else if ("startMonitor".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor", new StartMonitor());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((StartMonitor) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor")).invoke(param, callback);
        } else if ("submitFeedBack".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack", new SubmitFeedBack());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // SubmitFeedBack gets param and context but no callback.
            returnValue = ((SubmitFeedBack) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack")).invoke(param, context);
        } else if ("switchShakeService".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService", new SwitchShakeService());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param and callback.
            returnValue = ((SwitchShakeService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService")).invoke(param, callback);
        } else if ("toJSSupportedWebView".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView", new ToJSSupportedWebView());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // toJSSupportedWebView follows the delegated/direct split.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, context, callback);
            }
        } else if ("txCerticate".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate", new TxCerticate());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Four-argument form with context and the cast parameter object.
            returnValue = ((TxCerticate) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("onUnionPayByH5OrderId".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5", new UnionPayByH5());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, context and callback.
            returnValue = ((UnionPayByH5) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5")).invoke(param, context, callback);
        } else if ("webHeightPx".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx", new WebHeightPx());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Param, the cast parameter object and callback.
            returnValue = ((WebHeightPx) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("closeWebPopupWindow".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule", new WebViewClosePopupApiModule());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Closing the popup can be delegated with param, Activity or context, callback.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((WebViewClosePopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((WebViewClosePopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((WebViewClosePopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule")).invoke(param, context, callback);
            }
        } else if ("webViewLog".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog", new WebViewLog());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Callback only.
            returnValue = ((WebViewLog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog")).invoke(callback);
        } else if ("showWebPopupWindow".equals(method)) {
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule", new WebViewPopupApiModule());
            }
            if (jsApiParam != null && jsApiParam.getContextHolder() != null){
                context = jsApiParam.getContextHolder().get();
            }
            // Last branch; showWebPopupWindow follows the same split as closeWebPopupWindow.
            if(jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam){
                BaseCrossProcessApiParam crossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
                if(crossProcessApiParam != null && crossProcessApiParam.getJsMethodDelegate() != null){
                    crossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((WebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule")).invoke(param, activity, callback);
                        }
                    });
                }else{
                    returnValue = ((WebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule")).invoke(param, context, callback);
                }
            }else{
                returnValue = ((WebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule")).invoke(param, context, callback);
            }
        } else {
            // Reached for any non-null name without a branch, including names that differ only in
            // case, for example "Toast" or "GOTO". Returning here skips the final return, so this
            // string is the only result besides null that does not come from a handler.
            return "error:not match the method";
        }
        // Holds the handler's result, its JSON form, or null as described above.
        return returnValue;
    }

    /**
     * Checks the name list built by inject. Before the first inject the list is null and every
     * name is reported absent, even names invoke would handle.
     */
    @Override
    public boolean contains(String method) {
        if (methods != null) {
            // Exact equals matching: contains("toast") is true, contains("Toast") is false, and
            // contains(null) is false since no null name is ever added.
            return methods.contains(method);
        }
        return false;
    }

    /**
     * Gives cached handlers that implement JsLifecycleProvider a chance to clean up. The map keeps
     * its entries afterwards, so a later invoke reuses the same objects; only inject removes them.
     */
    @Override
    public void release() {
        // Guards a call made before any inject, when objects is still null.
        if (objects != null && objects.values() != null) {
            // Each class has one entry, so the shared LiveUi, BindPhone and PlatformWebInterface
            // instances each get a single release call no matter how many names used them.
            // Handlers not invoked since the last inject are absent and get nothing.
            for (Object object : objects.values()) {
                // Handlers that do not implement JsLifecycleProvider are skipped. A release that
                // throws ends the loop, and the handlers after it are not released.
                if (object != null && object instanceof JsLifecycleProvider) {
                    ((JsLifecycleProvider) object).release();
                }
            }
        }
    }
}
