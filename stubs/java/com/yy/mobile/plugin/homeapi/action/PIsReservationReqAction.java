// Stand-in for the host's action asking which programmes of a page the user has booked.
package com.yy.mobile.plugin.homeapi.action;

import com.yy.mobile.model.Action;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class PIsReservationReqAction implements Action<Observable<HashMap<Integer, Boolean>>> {
    private final List<Integer> eventIds;

    public PIsReservationReqAction(List<Integer> eventIds) {
        this.eventIds = eventIds;
    }

    public List<Integer> getMEventIds() {
        return eventIds;
    }
}
