// Stand-in for the host's interface of a screen with a loading/empty status view.
package com.yy.mobile.ui;

public interface IDataStatus {
    void hideStatus();

    void showNoData();
}
