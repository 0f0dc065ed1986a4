// Stand-in for the host's store state; the host version under test is set by the host's debug tools, which are not here.
package com.yy.mobile.baseapi.model.store;

public class YYState {
    private String testHostVersion;

    public String getTestHostVersion() {
        return testHostVersion;
    }
}
