// Stand-in for the host's nearby-tab state of one page: the place being picked (local) and the
// place confirmed.
package com.yymobile.core.live.livedata;

public class NearTabInfo {
    public String localChoosePrv;
    public String localChooseCity;
    public boolean isChooseLoc;
    public String choosePrv;
    public String chooseCity;
}
