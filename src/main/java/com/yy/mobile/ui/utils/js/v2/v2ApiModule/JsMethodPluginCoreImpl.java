package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

@DartsRegister(dependent = IJsMethodPluginCore.class)
public class JsMethodPluginCoreImpl extends AbstractBaseCore implements IJsMethodPluginCore {
}
