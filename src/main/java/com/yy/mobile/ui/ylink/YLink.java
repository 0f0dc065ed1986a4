/*
 * Registers an implementation class for each of 14 bridge API types with the CoreApiManager
 * singleton. Code that holds only an abstract API type can then reach the implementation in this
 * module. Classes are registered rather than instances, so any instantiation is left to the
 * manager.
 */
package com.yy.mobile.ui.ylink;

import com.yy.mobile.ui.webview.purewebview.PureWebviewBaseApi;
import com.yy.mobile.ui.webviewutil.PureWebviewApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseActivityApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseFragmentApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseShareComponentApiImpl;
import com.yy.mobile.ui.ylink.bridge.BasicFunctionApiImpl;
import com.yy.mobile.ui.ylink.bridge.BindPhoneApiImpl;
import com.yy.mobile.ui.ylink.bridge.HomeApiImp;
import com.yy.mobile.ui.ylink.bridge.LoginApiImpl;
import com.yy.mobile.ui.ylink.bridge.MobileLiveDanmuImpl;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ui.ylink.bridge.PersonInfoHandlerApiImpl;
import com.yy.mobile.ui.ylink.bridge.PhotoPickerApiImpl;
import com.yy.mobile.ui.ylink.bridge.ProgramInfoApiImpl;
import com.yy.mobile.ui.ylink.bridge.WebViewApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;
import com.yy.mobile.ylink.bridge.coreapi.HomeApi;
import com.yy.mobile.ylink.bridge.coreapi.IMobileLiveDanmuManagerApi;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

/**
 * <p>
 * 初始化ylink
 */
public class YLink {

    /**
     * Public entry point; it only runs the registrations below.
     */
    public static void init() {
        initCoreApiImpls();
    }

    /**
     * Each line pairs an API type with its implementation, and the two may come from different
     * packages (PureWebviewBaseApi with PureWebviewApiImpl). Adding a bridge API means adding one
     * more pair here.
     */
    private static void initCoreApiImpls() {
        putApi(LoginApi.class, LoginApiImpl.class);
        putApi(BaseActivityApi.class, BaseActivityApiImpl.class);
        putApi(BindPhoneApi.class, BindPhoneApiImpl.class);
        putApi(BaseFragmentApi.class, BaseFragmentApiImpl.class);
        putApi(BasicFunctionApi.class, BasicFunctionApiImpl.class);
        putApi(ProgramInfoApi.class, ProgramInfoApiImpl.class);
        putApi(NavigationUtilApi.class, NavigationUtilApiImpl.class);
        putApi(WebViewFragmentApi.class, WebViewApiImpl.class);
        putApi(PureWebviewBaseApi.class, PureWebviewApiImpl.class);
        putApi(IMobileLiveDanmuManagerApi.class, MobileLiveDanmuImpl.class);
        putApi(HomeApi.class, HomeApiImp.class);
        putApi(PersonInfoHandlerApi.class, PersonInfoHandlerApiImpl.class);
        putApi(BaseShareComponentApi.class, BaseShareComponentApiImpl.class);
        putApi(PhotoPickerApi.class, PhotoPickerApiImpl.class);
    }

    /**
     * Both key and value are bounded by BaseApi, but the bound does not enforce that the value
     * actually extends the key.
     */
    private static void putApi(Class<? extends BaseApi> key, Class<? extends BaseApi> value) {
        CoreApiManager.getInstance().putApi(key, value);
    }
}
