/*
 * Injection hook: inject casts its argument to PluginEntryPoint and gives it a fresh initializer
 * for this module.
 */
package com.yy.mobile.plugin.pluginunionmain;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.routes.ARouter$$Initalizer$$pluginunionmain;

/**
 * Fills PluginEntryPoint's @PluginInitalizer field with this module's route tables.
 */
public class PluginEntryPoint$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    // Any other target type throws ClassCastException here.
    PluginEntryPoint substitute = (PluginEntryPoint)target;
    substitute.initalizer = new ARouter$$Initalizer$$pluginunionmain();
  }
}
