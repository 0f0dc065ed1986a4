// Stand-in for the host's live-home top tab: its biz, service and sub tabs.
package com.yymobile.core.live.livenav;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveNavInfo implements Parcelable {
    public String biz;
    public List<SubLiveNavItem> navs;

    public LiveNavInfo() {
    }

    protected LiveNavInfo(Parcel in) {
        biz = in.readString();
        navs = in.createTypedArrayList(SubLiveNavItem.CREATOR);
        id = in.readInt();
        serv = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biz);
        dest.writeTypedList(navs);
        dest.writeInt(id);
        dest.writeInt(serv);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveNavInfo> CREATOR = new Creator<LiveNavInfo>() {
        @Override
        public LiveNavInfo createFromParcel(Parcel in) {
            return new LiveNavInfo(in);
        }

        @Override
        public LiveNavInfo[] newArray(int size) {
            return new LiveNavInfo[size];
        }
    };

    public int id;

    public LiveNavInfo(int id, String biz) {
        this.id = id;
        this.biz = biz;
    }

    public int serv;

    public List<SubLiveNavItem> getNavs() {
        return navs;
    }
}
