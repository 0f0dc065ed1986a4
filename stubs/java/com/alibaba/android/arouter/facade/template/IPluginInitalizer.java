// Stand-in for the host's ARouter fork type that hands a plug-in's route tables to the router.
package com.alibaba.android.arouter.facade.template;

public interface IPluginInitalizer {
    IRouteRoot getRouteRoot();

    IProviderGroup getProviderGroup();
}
