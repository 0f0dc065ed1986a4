// Stand-in for the host's interface of a screen that finds its views, fills them and sets their listeners.
package com.yy.mobile.ui.common;

public interface IBaseMethod {
    void injectView();

    void init();

    void setListener();
}
