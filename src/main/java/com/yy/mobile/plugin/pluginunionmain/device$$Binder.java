/*
 * Dispatches calls from web-page JavaScript in the "device" module to native handler objects by
 * method name. inject registers the twenty callable names and resets the handler cache. contains
 * answers whether a name is registered. invoke maps a name to one of five handler classes, builds
 * that handler on first use, caches it under its class name and returns whatever the handler
 * returns. Several names share one cached handler, so state kept in a handler is visible across
 * those names. inject must run before invoke, because invoke reads the cache without a null check,
 * and release passes the lifecycle release to cached handlers without emptying the cache.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.content.Context;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements JsBinder. The methods list and the invoke branches hold the same twenty names, so
 * adding a method means editing both inject and invoke; otherwise contains and invoke disagree.
 */
public class device$$Binder implements JsBinder{

    /**
     * Cache of handler instances keyed by fully qualified class name. It is null until inject
     * runs, and invoke fills it lazily with one entry per handler class, so it never holds more
     * than five entries.
     */
    private Map<String,Object> objects;
    /**
     * Names reported by contains. Before inject runs it is null, and contains returns false for
     * every name.
     */
    private List<String> methods;

            /**
             * Prepares the binder for use and can be called again. Dropped handlers are not passed
             * to their lifecycle release here, so anything that needs releasing must go through
             * release before inject is called again.
             */
            @Override
            public void inject() {
                // Lazy creation lets inject run on a fresh binder, and later calls reuse the same
                // map.
                if(objects == null){
                    objects = new HashMap<String,Object>();
                }
                // Clearing on every call, not only on creation, drops previously cached handlers,
                // so the next invoke for each class builds a new instance.
                objects.clear();
                if(methods == null){
                    methods = new ArrayList<String>();
                }
                // The same reset applies to the name list, which keeps a second inject at twenty
                // names instead of forty.
                methods.clear();
                // Names are added in the same order as the invoke branches. Order has no effect on
                // contains, which only tests membership.
                methods.add("mpClientId");
                methods.add("appVersion");
                methods.add("appBuild");
                methods.add("systemName");
                methods.add("systemVersion");
                methods.add("isMobileYY");
                methods.add("networkStatus");
                methods.add("environment");
                methods.add("isMobileOnePiece");
                methods.add("hdid");
                methods.add("getAppId");
                methods.add("startRecordAudio");
                methods.add("stopRecordAudio");
                methods.add("carrier");
                methods.add("carrierName");
                methods.add("deviceMac");
                methods.add("deviceName");
                methods.add("imei");
                methods.add("imsi");
                methods.add("deviceInfo");
            }

            /**
             * Resolves methodName to a handler method by exact, case-sensitive string match and
             * returns the handler's string result unchanged. Only callback is handed to the
             * handler; the parameter string is passed to none of them.
             */
            @Override
            public String invoke(String methodName, String parameter, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
              // A null name returns null, which differs from the error string returned for an
              // unknown name, so callers can tell the two cases apart.
              if(methodName == null){
                return null;
              }
              // Every branch fills this from jsApiParam's context holder when both are non-null. A
              // missing jsApiParam or holder leaves it null, and the call still proceeds.
              Context parameterC1 = null;
              // Every matching branch assigns this, and the unmatched case returns early, so it is
              // null at the end only if the handler itself returned null.
              String ret = null;
                // Each branch follows one pattern: look up the handler by class name, create and
                // cache it if absent, then call the method of the same name. For example, the
                // first "carrierName" call finds no Carrier entry, stores a new Carrier and calls
                // carrierName(callback); a later "carrier" call finds that entry and reuses the
                // same object.
                if("mpClientId".equals(methodName)){
                    // True only when the cache has no handler for this class, so creation happens
                    // once per class until inject clears the cache.
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface());
                    }
                    // Both checks avoid a NullPointerException when the caller passes no
                    // jsApiParam or a param without a holder.
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    // The cast must match the class used as the key in this branch. If keys and
                    // casts fall out of step, a ClassCastException follows.
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface")).mpClientId(callback);
                } else if("appVersion".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).appVersion(callback);
                } else if("appBuild".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).appBuild(callback);
                } else if("systemName".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).systemName(callback);
                } else if("systemVersion".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).systemVersion(callback);
                } else if("isMobileYY".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).isMobileYY(callback);
                } else if("networkStatus".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).networkStatus(callback);
                } else if("environment".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).environment(callback);
                } else if("isMobileOnePiece".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).isMobileOnePiece(callback);
                } else if("hdid".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).hdid(callback);
                } else if("getAppId".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getAppId(callback);
                } else if("startRecordAudio".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS")).startRecordAudio(callback);
                } else if("stopRecordAudio".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS")).stopRecordAudio(callback);
                } else if("carrier".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier")).carrier(callback);
                } else if("carrierName".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier")).carrierName(callback);
                } else if("deviceMac".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).deviceMac(callback);
                } else if("deviceName".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).deviceName(callback);
                } else if("imei".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).imei(callback);
                } else if("imsi".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).imsi(callback);
                } else if("deviceInfo".equals(methodName)){
                    boolean isClassInject = false;
                    if(objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null){
                        isClassInject = true;
                    }
                    if(isClassInject){
                        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo());
                    }
                    if(jsApiParam != null && jsApiParam.getContextHolder() != null){
                        parameterC1 = jsApiParam.getContextHolder().get();
                    }
                    ret = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).deviceInfo(callback);
                }else {
                    return "error:not match the method";
                }
                // Reached only from a matching branch, and holds the handler's return value as is.
                return ret;
            }

            /**
             * Calls release on each cached handler that implements JsLifecycleProvider and leaves
             * the others alone. The cache is not emptied, so a later invoke reuses the same
             * released instances unless inject runs first.
             */
            @Override
            public void release() {
                // This guard lets release run before inject without touching a null map.
                if(objects != null && objects.values() != null){
                    Iterator<Object> os = objects.values().iterator();
                    Object tmp;
                    while (os.hasNext()){
                        tmp = os.next();
                        // The cache holds one entry per class, so each handler's release runs once
                        // per call here, even though ten names map to ApplicationInfo.
                        if(tmp != null && tmp instanceof JsLifecycleProvider){
                            ((JsLifecycleProvider) tmp).release();
                        }
                    }
                }
            }

            /**
             * Membership test on the name list. It reflects the twenty names from the latest
             * inject and is not affected by the handler cache or by release.
             */
            @Override
            public boolean contains(String methodName) {
                if(methods != null){
                    return methods.contains(methodName);
                }
                // Returned before inject has ever run, because the list does not exist yet.
                return false;
            }

            /**
             * Constant module name; inject, invoke and release never change it.
             */
            @Override
            public String getModuleName() {
                return "device";
            }
        }
