// Stand-in for the host's live-home sub tab.
package com.yymobile.core.live.livenav;

import android.os.Parcel;
import android.os.Parcelable;

public class SubLiveNavItem implements Parcelable {
    public String biz;

    public SubLiveNavItem() {
    }

    protected SubLiveNavItem(Parcel in) {
        biz = in.readString();
        id = in.readInt();
        serv = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biz);
        dest.writeInt(id);
        dest.writeInt(serv);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubLiveNavItem> CREATOR = new Creator<SubLiveNavItem>() {
        @Override
        public SubLiveNavItem createFromParcel(Parcel in) {
            return new SubLiveNavItem(in);
        }

        @Override
        public SubLiveNavItem[] newArray(int size) {
            return new SubLiveNavItem[size];
        }
    };

    public int id;

    public SubLiveNavItem(int id, String biz) {
        this.id = id;
        this.biz = biz;
    }

    public int serv;
    public String name;
}
