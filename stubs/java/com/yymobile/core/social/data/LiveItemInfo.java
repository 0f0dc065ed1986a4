// Stand-in for the host's nearby live entry: one anchor's live, as the social core answers it.
package com.yymobile.core.social.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveItemInfo implements Parcelable {
    public long sid;
    public long ssid;
    public long uid;
    public String tpl;
    public String thumb;
    public String thumb2;
    public String name;
    public String desc;
    public String bgcolor;
    public String site;
    public String tag;
    public String url;
    public String token;
    public int type;
    public int linkMic;
    public int arGame;
    public int pos;
    public String distance;
    public long id;

    public LiveItemInfo() {
    }

    protected LiveItemInfo(Parcel in) {
        sid = in.readLong();
        ssid = in.readLong();
        uid = in.readLong();
        tpl = in.readString();
        thumb = in.readString();
        thumb2 = in.readString();
        name = in.readString();
        desc = in.readString();
        bgcolor = in.readString();
        site = in.readString();
        tag = in.readString();
        url = in.readString();
        token = in.readString();
        type = in.readInt();
        linkMic = in.readInt();
        arGame = in.readInt();
        pos = in.readInt();
        distance = in.readString();
        id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sid);
        dest.writeLong(ssid);
        dest.writeLong(uid);
        dest.writeString(tpl);
        dest.writeString(thumb);
        dest.writeString(thumb2);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(bgcolor);
        dest.writeString(site);
        dest.writeString(tag);
        dest.writeString(url);
        dest.writeString(token);
        dest.writeInt(type);
        dest.writeInt(linkMic);
        dest.writeInt(arGame);
        dest.writeInt(pos);
        dest.writeString(distance);
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveItemInfo> CREATOR = new Creator<LiveItemInfo>() {
        @Override
        public LiveItemInfo createFromParcel(Parcel in) {
            return new LiveItemInfo(in);
        }

        @Override
        public LiveItemInfo[] newArray(int size) {
            return new LiveItemInfo[size];
        }
    };
}
