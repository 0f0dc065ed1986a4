// Stand-in for the host's entry of a followed anchor who is live; equal by value.
package com.yy.mobile.ui.basicfunction.livenotice.model;

import java.util.Objects;

public class SubscriptionInfo {
    public long uid;
    public String name;
    public long topCid;
    public long subCid;

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SubscriptionInfo)) {
            return false;
        }
        SubscriptionInfo other = (SubscriptionInfo) o;
        return uid == other.uid && topCid == other.topCid && subCid == other.subCid && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, name, topCid, subCid);
    }

    @Override
    public String toString() {
        return name + "(" + uid + ")";
    }
}
