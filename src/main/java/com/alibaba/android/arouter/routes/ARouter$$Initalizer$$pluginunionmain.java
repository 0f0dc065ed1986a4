/*
 * Each getter builds a new instance on every call, so callers share no state between calls and
 * must keep the result themselves to reuse it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/**
 * Hands this module's route index and provider table to the router.
 */
public class ARouter$$Initalizer$$pluginunionmain implements IPluginInitalizer {
  @Override
  public IRouteRoot getRouteRoot() {
    return new ARouter$$Root$$pluginunionmain();
  }

  @Override
  public IProviderGroup getProviderGroup() {
    // A new provider table per call, just as getRouteRoot makes a new root.
    return new ARouter$$Providers$$pluginunionmain();
  }
}
