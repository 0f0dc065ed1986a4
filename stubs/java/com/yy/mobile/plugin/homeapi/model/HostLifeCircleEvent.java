// Stand-in for the host's event with a lifecycle state of its main activity ("ACTIVITY_ONSTART", ...).
package com.yy.mobile.plugin.homeapi.model;

public class HostLifeCircleEvent {
    private final String state;

    public HostLifeCircleEvent(String state) {
        this.state = state;
    }

    public String getMState() {
        return state;
    }
}
