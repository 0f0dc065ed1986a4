/*
 * Sends Hiido statistic events for the nearby page. Each method fills a Property with string keys
 * taken from an item and calls IHiidoStatisticCore.sendEventStatistic with the current uid, an
 * event id ("52301" or "50018") and a label. Column and banner load events are dropped unless the
 * given position equals IHomepageLiveCore's current position. nearExposure asks INearCore's stored
 * list whether a ThreeLiveInfo was already reported and adds it after sending, so an item found in
 * that list sends nothing.
 */
package com.yy.mobile.ui.social.utils;

import android.text.TextUtils;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.live.livedata.BannerItemInfo;
import com.yymobile.core.social.INearCore;
import com.yymobile.core.social.data.ColumnInfo;
import com.yymobile.core.social.data.LiveItemInfo;
import com.yymobile.core.social.data.PlayEntry;
import com.yymobile.core.social.data.ThreeLiveInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.List;

public class NearStatisticUtil {
    private static final String TAG = "NearStatisticUtil";

    /**
     * info must be non-null. key5 is never set, and key6 is "1" only when tag is non-empty, so a
     * null or "" tag gives "0".
     */
    public static void nearCommonClickEvent(LiveItemInfo info){
        Property property = new Property();
        property.putString("key1", String.valueOf(info.sid));
        property.putString("key2", String.valueOf(info.uid));
        property.putString("key3", String.valueOf(info.pos));
        property.putString("key4", String.valueOf(info.distance));
        //1有标签，0无标签
        property.putString("key6", TextUtils.isEmpty(info.tag) ? "0" : "1");
        property.putString("key7", info.token);
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52301", "0002", property);
    }

    //普通栏加载统计
    public static void columnLoadEvent(ColumnInfo info,int pos) {
        // Only the current homepage position is reported. With pos 2 and getCurPos() returning 0,
        // the method returns without sending anything.
        if(pos != CoreManager.getCore(IHomepageLiveCore.class).getCurPos()){
            return;
        }
        Property property = new Property();
        property.putString("key1", String.valueOf(info.id));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52301", "0018", property);
    }

    //banner加载统计
    public static void bannerLoadEvent(BannerItemInfo info) {
        // Passes the current position, so the overload's check compares the current position with
        // itself.
        bannerLoadEvent(info,CoreManager.getCore(IHomepageLiveCore.class).getCurPos());
    }
    public static void bannerLoadEvent(BannerItemInfo info,int pos) {
        if(pos != CoreManager.getCore(IHomepageLiveCore.class).getCurPos()){
            return;
        }
        MLog.info(TAG,"bannerLoadEvent");
        Property property = new Property();
        property.putString("key1", String.valueOf(info.id));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52301", "0016", property);
    }

    //点击banner 统计
    public static void bannerClickEvent(BannerItemInfo info) {
        Property property = new Property();
        // A banner with id 0 sends nothing. The Property is built first but then dropped.
        if(info.id==0){
            return;
        }
        property.putString("key1", String.valueOf(info.id));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52301", "0017", property);
    }

    public static void playEntryLoadEvent(PlayEntry info) {
        Property property = new Property();
        // One Property is reused, and key1 is overwritten each time round the loop, so one event
        // is sent per entry. An empty list sends nothing, and info.data must not be null.
        for (PlayEntry.Data data : info.data) {
            property.putString("key1", data.biz);
            MLog.debug(TAG,"[playEntryLoadEvent] key1 = " + data.biz);
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0007", property);
        }
    }

    /**
     * Sends the same "50018"/"0007" event as playEntryLoadEvent, for a single entry.
     */
    public static void playEntryLoadEventForItem(PlayEntry.Data data) {
        Property property = new Property();
            property.putString("key1", data.biz);
            MLog.debug(TAG,"[playEntryLoadEventForItem] key1 = " + data.biz);
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0007", property);
    }

    public static void playEntryClickEvent(PlayEntry.Data info){
        Property property = new Property();
        property.putString("key1", info.biz);
        MLog.debug(TAG,"[playEntryClickEvent] key1 = " + info.biz);
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0008", property);
    }

    //附近玩法入口加载上报
    public static void playEntryNearLoadingEvent(LiveItemInfo info){
        Property property = new Property();
        property.putString("key1", String.valueOf(info.id));
        property.putString("key2", String.valueOf(info.pos));
        MLog.debug(TAG,"[playEntryNearLoadingEvent] key1 = " + String.valueOf(info.id) + ", key2 = " + String.valueOf(info.pos));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0009", property);
    }

    //附近玩法入口点击统计
    public static void playEntryNearClickEvent(LiveItemInfo info){
        Property property = new Property();
        property.putString("key1", String.valueOf(info.id));
        property.putString("key2", String.valueOf(info.pos));
        MLog.debug(TAG,"[playEntryNearClickEvent] key1 = " + String.valueOf(info.id) + ", key2 = " + String.valueOf(info.pos));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0010", property);
    }

    public static void nearExposure(ThreeLiveInfo threeLiveInfo){
        List<ThreeLiveInfo> statisticItemInfo = ICoreManagerBase.getCore(INearCore.class).getStatisticItemInfo();
        // Deduplication depends on ThreeLiveInfo's equals, since List.contains compares with it.
        if(!statisticItemInfo.contains(threeLiveInfo)){
            StringBuilder strKey2 = new StringBuilder();
            // total counts the non-null columns. With left and right set and middle null, total is
            // 2 and key2 is "uidL_distL_posL_tokL#uidR_distR_posR_tokR#".
            int total = 0;
            total = splitKey(strKey2, threeLiveInfo.left, total);
            total = splitKey(strKey2, threeLiveInfo.middle, total);
            total = splitKey(strKey2, threeLiveInfo.right, total);

            Property property = new Property();
            property.putString("key1", String.valueOf(total));
            property.putString("key2", String.valueOf(strKey2.toString()));
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52301", "0003", property);
            // The item is recorded only after the event is sent, so a later call with an equal
            // item skips sending.
            ICoreManagerBase.getCore(INearCore.class).addStatisticItemInfo(threeLiveInfo);
        }
    }

    /**
     * Appends "uid_distance_pos_token#" and returns total plus one. A null item leaves the builder
     * and the count unchanged.
     */
    private static int splitKey(StringBuilder builder, LiveItemInfo liveItemInfo, int total) {
        if (liveItemInfo != null){
            total ++;
            builder.append(liveItemInfo.uid).append("_").append(liveItemInfo.distance).append("_").append(liveItemInfo.pos).append("_").append(liveItemInfo.token).append("#");
        }
        return total;
    }
}
