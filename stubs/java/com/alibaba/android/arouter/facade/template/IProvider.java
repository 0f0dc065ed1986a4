// Stand-in for ARouter's service provider, made once and initialised with the context.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
