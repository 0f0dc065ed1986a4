/*
 * Builds and sends statistic events for the live home page. Each public method fills a Property
 * with numbered string keys (key1, key2, …) and passes it to IHiidoStatisticCore, together with
 * the current login uid and an event id and sub id pair. Most methods get key1, the page
 * identifier, from getPageId using the top-level nav entry and the sub-nav entry. Row exposures
 * are read from IHomeCore's stored positions for a pager, sent one event per row, and then cleared
 * from that store. sendLoadPageClick holds back its two events behind a five-second Rx timer, and
 * the object keeps no mutable state of its own.
 */
package com.yy.mobile.ui.home.utils

import android.net.Uri
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.homeapi.core.IHomeCore
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.live.livedata.DoubleItemInfo
import com.yymobile.core.live.livedata.HomeItemInfo
import com.yymobile.core.live.livenav.LiveNavInfo
import com.yymobile.core.live.livenav.SubLiveNavItem
import com.yymobile.core.statistic.IHiidoStatisticCore
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/*
 * Living 直播间页面的数据统计
 */
object LivingStatisticUtils {

    private const val TAG = "LivingStatisticUtils"

    /**
     * Sends a room-item click as event 50002/0001. Nothing is sent unless both nav levels are
     * non-null, so key1 here always comes from a real nav biz and is never the empty string
     * getPageId returns for a missing navInfo.
     */
    fun sendStatisticForClick(navInfo: LiveNavInfo?,
                              subNavInfo: SubLiveNavItem?,
                              moduleType: Int,
                              moduleId: Int,
                              contentId: String?,
                              position: Int,
                              sid: Long,
                              uid: Long,
                              recommend: String?,
                              contentType: String?) {
        if (navInfo != null && subNavInfo != null) {
            // 页面标识    (tab顶级biz_tab二级biz)
            val key1 = getPageId(navInfo, subNavInfo)
            // The values -1 for position and 0 for sid and uid are treated as "absent" and become
            // empty strings, so a real sid or uid of 0 looks the same as a missing one.
            val key5 = if (position != -1) position.toString() else ""
            // Example: navInfo.biz "game", subNavInfo.biz "lol", moduleType 1114 and moduleId 7
            // give key6 "game_lol_7"; any other module type gives "".
            val key6 = if (moduleType == 1114) "${key1}_${moduleId}" else ""
            val key7 = if (sid != 0L) sid.toString() else ""
            val key8 = if (uid != 0L) uid.toString() else ""
            val pro: Property = Property()
            // 页面标识（tab顶级biz_tab二级biz）
            pro.putString("key1", key1)
            // 模块类型
            pro.putString("key2", moduleType.toString())
            // 运营模块ID
            pro.putString("key3", moduleId.toString())
            // 详情ID
            pro.putString("key4", contentId)
            // 房间在房间流的位置，没有位置时传空
            pro.putString("key5", key5)
            // 模块类型为 1114 时为 页面标识_模块id，其他传空
            pro.putString("key6", key6)
            // 频道id，没有可传空
            pro.putString("key7", key7)
            // 主播id，没有可传空
            pro.putString("key8", key8)
            // 是否为推荐位房间
            pro.putString("key9", recommend)
            // 直播类型
            pro.putString("key10", contentType)

            CoreFactory.getCore(IHiidoStatisticCore::class.java)
                    .sendEventStatistic(LoginUtil.getUid(), "50002", "0001", pro)
        }
    }

    /**
     * 页面标识
     *
     * @param navInfo     父页面
     * @param subNavInfo  子页面
     */
    internal fun getPageId(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?): String {
        // The rules, in order: a null navInfo gives "", a null subNavInfo gives the top biz, and a
        // sub biz of "idx" also gives only the top biz. Otherwise both are joined with "_". So
        // "game"+"lol" gives "game_lol" and "game"+"idx" gives "game".
        if (navInfo == null) return ""
        if (null == subNavInfo) {
            return navInfo.biz
        }
        return if (subNavInfo.biz == "idx") {
            navInfo.biz
        } else {
            "${navInfo.biz}_${subNavInfo.biz}"
        }
    }

    /**
     * Title点击事件
     *
     * @param moduleType 模块类型
     * @param moduleId   模块Id
     * @param titleName  标题
     */
    fun sendStatisticForTitle(navInfo: LiveNavInfo?,
                              subNavInfo: SubLiveNavItem?,
                              moduleType: Int,
                              moduleId: Int,
                              titleName: String?) {
        // Uses the same guard as sendStatisticForClick: with either nav level null, no event and
        // no log line are produced.
        if (navInfo != null && subNavInfo != null) {
            // 页面标识    (tab顶级biz_tab二级biz)
            val key1 = getPageId(navInfo, subNavInfo)
            val pro: Property = Property()
            // 页面标识（tab顶级biz_tab二级biz）
            pro.putString("key1", key1)
            // 模块类型
            pro.putString("key2", moduleType.toString())
            // 运营模块ID
            pro.putString("key3", moduleId.toString())
            // 编码后的标题
            pro.putString("key4", Uri.encode(titleName))
            // Uri.encode percent-escapes spaces, reserved characters and non-ASCII text, so key4
            // carries an escaped title rather than the raw one; the log shows the same escaped
            // form.
            MLog.debug(TAG, "[sendStatisticForTitle] key1 = $key1, key2 = ${moduleType}, key3 = ${moduleId}, key4 = ${Uri.encode(titleName)}")
            CoreFactory.getCore(IHiidoStatisticCore::class.java)
                    .sendEventStatistic(LoginUtil.getUid(), "50002", "0002", pro)
        }
    }

    /**
     * 模块点击事件
     *
     * @param moduleType 模块类型
     * @param moduleId   模块Id
     * @param clickType  事件类型
     */
    fun sendStatisticForModule(pageId: String? = null,
                               moduleType: Int,
                               moduleId: Int,
                               clickType: String?) {
        // 页面标识    (tab顶级biz_tab二级biz)
        val key1 = pageId ?: return
        // The elvis return above means a null pageId sends nothing. An empty string still gets
        // through and is sent as key1.
        val pro: Property = Property()
        // 页面标识（tab顶级biz_tab二级biz）
        pro.putString("key1", key1)
        // 模块类型
        pro.putString("key2", moduleType.toString())
        // 运营模块ID
        pro.putString("key3", moduleId.toString())

        // The caller's clickType becomes the sub id under event 50002, so this one method can
        // report several module events that share the key1–key3 layout.
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50002", clickType, pro)
    }

    /**
     * Can send zero, one or two 50011 events in one call: 0001 for an active refresh and 0002 for
     * a non-zero scroll count. There is no null guard, so a missing navInfo gives an empty key1
     * instead of skipping the send.
     */
    fun sendStaticsForScroll(navInfo: LiveNavInfo?, navSubInfo: SubLiveNavItem?, isActiveRefresh: Boolean, scrollUpCount: Int) {
        val key1 = getPageId(navInfo, navSubInfo) ?: ""
        // 主动刷新
        if (isActiveRefresh) {
            val prop = Property()
            prop.putString("key1", key1)
            CoreFactory.getCore(IHiidoStatisticCore::class.java)
                    .sendEventStatistic(LoginUtil.getUid(), "50011", "0001", prop)
        }
        // Only zero is filtered out, so any non-zero count, including a negative one, is reported
        // as key2.
        if (scrollUpCount != 0) {
            // 上滑加载
            val prop = Property()
            prop.putString("key1", key1)
            prop.putString("key2", scrollUpCount.toString())
            CoreFactory.getCore(IHiidoStatisticCore::class.java)
                    .sendEventStatistic(LoginUtil.getUid(), "50011", "0002", prop)
        }
    }

    /**
     * Sends one row-exposure event for each DoubleItemInfo stored under pagerId, then removes that
     * pager's stored positions. The removal also runs when nothing was stored, so a later call for
     * the same pager only reports positions recorded after this one.
     */
    fun sendStatisticForPagerExposure(pagerId: String, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        val allPositions = ICoreManagerBase.getCore(IHomeCore::class.java).getStaticAllPostion(pagerId)
        allPositions?.run {
            forEach { value ->
                sendStatisticForRowExposure(value, navInfo, subNavInfo)
            }
        }
        ICoreManagerBase.getCore(IHomeCore::class.java).removeStaticAllPosition(pagerId)
    }

    private fun sendStatisticForRowExposure(doubleItemInfo: DoubleItemInfo, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        // The whole event is built inside the block passed to YYTaskExecutor.execute rather than
        // inline, so nav info and item fields are read when the block runs.
        YYTaskExecutor.execute {
            // The module id is read from the first half, or from the second when the first is
            // absent.
            val contentId = (doubleItemInfo.first ?: doubleItemInfo.second).moduleId
            val moduleType = doubleItemInfo.fromType
            val key1 = getPageId(navInfo, subNavInfo)
            // key2 joins the records of both halves in first-then-second order. Example: first uid
            // 10, sid 20, pos 3, token "t" and second uid 11, sid 21, pos 4 with a null token give
            // "10_20_3_t#11_21_4_#".
            val strOfKey2 = StringBuilder()
            if (doubleItemInfo.first != null) {
                buildKey2(strOfKey2, doubleItemInfo.first)
            }
            if (doubleItemInfo.second != null) {
                buildKey2(strOfKey2, doubleItemInfo.second)
            }

            val pro: Property = Property()
            // 页面标识（tab顶级biz_tab二级biz）
            pro.putString("key1", key1)
            // 房间流位置
            pro.putString("key2", strOfKey2.toString())
            // 模块类型
            pro.putString("key3", moduleType.toString())
            // 运营模块ID
            pro.putString("key4", contentId.toString())
            // The formatted debug line is built only when MLog.isLogLevelAboveDebug() returns
            // true; the event is sent either way.
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "sendEventStatistic,50001,0002 key1=%s, key2=%s, key3=%s, key4=%s", key1, strOfKey2.toString(),
                        moduleType.toString(), contentId.toString())
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid()
                    , "50001", "0002", pro)
        }
    }

    /**
     * Appends one record to a builder the caller owns, so repeated calls build up several records.
     * Each record always has four "_"-separated fields ending in "#", and a null token becomes an
     * empty last field.
     */
    internal fun buildKey2(builder: StringBuilder, homeItemInfo: HomeItemInfo) {
        builder.append(homeItemInfo.uid)
        builder.append("_")
        builder.append(homeItemInfo.sid)
        builder.append("_")
        builder.append(homeItemInfo.pos)
        builder.append("_")
        builder.append(if (null != homeItemInfo.token) homeItemInfo.token else "")
        builder.append("#")
    }

    /**
     * This method and the two after it send event 50017 with an empty Property and differ only in
     * the sub id: 0001 here, 0003 for the click and 0002 for the pull.
     */
    fun exposureDropLogo() {
        val pro: Property = Property()
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50017", "0001", pro)
        MLog.info(TAG, "statistic [exposureDropLogo][event1] = 50017, [event2] =0001")
    }

    /**
     * Sub id 0003 of the 50017 group; the Property carries no keys.
     */
    fun clickDropLogo() {
        val pro: Property = Property()
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50017", "0003", pro)
        MLog.info(TAG, "statistic [clickDropLogo][event1] = 50017, [event2] =0003")
    }

    /**
     * Sub id 0002 of the 50017 group; the Property carries no keys.
     */
    fun pullDropModule() {
        val pro: Property = Property()
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50017", "0002", pro)
        MLog.info(TAG, "statistic [pullDropModule][event1] = 50017, [event2] =0002")
    }

    /**
     * 进入页面后页面加载完成点击事件
     */
    fun sendLoadPageClick(navList: ArrayList<LiveNavInfo>?, position: Int) {
        // With a null list or a position at or past the end, no event is scheduled and only an
        // error is logged.
        if (navList != null && position < navList.size) {
            val navInfo = navList[position]
            var finalPageId = navInfo.biz
            // The selected sub-nav is added only when there is more than one sub-nav, and unlike
            // getPageId the "idx" rule is not applied. Example: biz "game" with three sub-navs,
            // selected index 1 with biz "lol", gives "game_lol". A selection of -1 or out of range
            // keeps "game".
            if (null != navInfo.navs && navInfo.navs.isNotEmpty() && navInfo.navs.size > 1) {
                val subNavPosition = CoreFactory.getCore(IHomepageLiveCore::class.java).getSubNavSelected(navInfo.biz)
                if (subNavPosition != -1 && subNavPosition < navInfo.navs.size) {
                    // 页面标识    (tab顶级biz_tab二级biz)
                    val subPageId = navInfo.navs[subNavPosition].biz
                    finalPageId = "${navInfo.biz}_$subPageId"
                }
            }
            // finalPageId is captured before the timer starts, so a sub-nav change during the
            // five-second delay does not change the page id that is sent.
            Observable.timer(5L, TimeUnit.SECONDS)
                    .subscribe({
                        sendLivingHomePageLoading(finalPageId)
                        sendNavClickEvent(finalPageId)
                    }, RxUtils.errorConsumer(TAG))
        } else {
            if (navList == null) {
                MLog.error(TAG, "statistic [sendLoadPageClick] navList == null")
            } else if (position >= navList.size) {
                MLog.error(TAG, "statistic [sendLoadPageClick] position < navList.size()")
            }
        }
    }

    /**
     * Uses the two-argument form with no Property: the page id itself is passed as the sub id of
     * event 50001.
     */
    fun sendLivingHomePageLoading(pageId: String?) {
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50001", pageId)
        MLog.info(TAG, "statistic [sendLivingHomePageLoading] [event1] = 50001, [event2] = $pageId")
    }

    /**
     * tab 页面点击事件
     *
     * @param pageId 页面标识
     */
    internal fun sendNavClickEvent(pageId: String?) {
        // Same shape as sendLivingHomePageLoading, but under event 50004; sendLoadPageClick sends
        // it right after that method.
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50004", pageId)
        MLog.info(TAG, "statistic [sendNavClickEvent] [event1] = 50004, [event2] = $pageId")
    }

    /**
     * 二级tab页面点击事件
     *
     * @param navInfo 所在的一级tab
     * @param pageId  页面标识
     */
    fun sendSubNavClickEvent(navInfo: LiveNavInfo?, pageId: String) {
        // 页面标识    (tab顶级biz_tab二级biz)
        val key1 = pageId
        // navInfo is dereferenced with !!, so a null navInfo throws NullPointerException before
        // anything is sent. Its biz becomes the sub id of event 50006, and pageId goes into key1.
        val pro: Property = Property()
        // 页面标识（tab顶级biz_tab二级biz）
        pro.putString("key1", key1)
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50006", navInfo!!.biz, pro)
        MLog.info(TAG, "statistic [sendSubNavClickEvent] [event1] = 50004, [event2] = $pageId")
    }

    /*
     * 排行榜曝光事件
     */
    fun sendRankingListExposure(contentId: Int, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        // Note the key order differs from the other 50002 events: the content id is key1 and the
        // page id is key2.
        val pro = Property()
        // 内容id
        pro.putString("key1", contentId.toString())
        // 页面标识    (tab顶级biz_tab二级biz)
        val key2 = getPageId(navInfo, subNavInfo)
        pro.putString("key2", key2)
        CoreFactory.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "50002", "0007", pro)
    }

    /**
     * 上滑场景的曝光事件
     */
    fun sendSlipViewHolderExposure(pos: Int, uid: Long, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        // Sends 50002/0008 with position, uid and page id in key1–key3. The statistic core is
        // fetched through CoreManager here instead of CoreFactory.
        val pro = Property()
        pro.putString("key1", pos.toString())
        pro.putString("key2", uid.toString())
        // 页面标识(tab顶级biz_tab二级biz)
        val key3 = getPageId(navInfo, subNavInfo)
        pro.putString("key3", key3)
        MLog.info(TAG, "talk statistic key1=$pos, key2 = $uid, key3 = $key3")
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid()
                , "50002", "0008", pro)
    }

    fun sendUninterestedContainerLongClick(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, uid: Long, pos: Int) {
        // The long-press event (0009) and the click event below (0010) use the same key layout:
        // page id, uid, position.
        val pro = Property()
        val key1 = getPageId(navInfo, subNavInfo)
        pro.putString("key1", key1)
        pro.putString("key2", uid.toString())
        pro.putString("key3", pos.toString())
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid()
                , "50002", "0009", pro)
        MLog.info(TAG, "[sendUninterestedContainerLongClick] key1 = $key1")
    }

    fun sendUninterestedClick(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, uid: Long, pos: Int) {
        val pro = Property()
        val key1 = getPageId(navInfo, subNavInfo)
        pro.putString("key1", key1)
        pro.putString("key2", uid.toString())
        pro.putString("key3", pos.toString())
        MLog.info(TAG, "[sendUninterestedClick] key1=$key1, key2 = $uid, key3 = $pos")
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid()
                , "50002", "0010", pro)
    }

    /**
     * 金币活动房间的曝光事件
     */
    fun sendGoldExposure(homeItemInfo: HomeItemInfo, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        // Reuses the row-exposure event 50001/0002, but inline and with one record. Example: uid
        // 10, sid 20, pos 3, token "t" gives key2 "10_20_3_t#". key3 is always the fixed module
        // type 1118.
        val contentId = homeItemInfo.moduleId
        val key1 = getPageId(navInfo, subNavInfo)
        val pro: Property = Property()
        val strOfKey2 = StringBuilder()
        buildKey2(strOfKey2, homeItemInfo)
        // 页面标识（tab顶级biz_tab二级biz）
        pro.putString("key1", key1)
        // 房间流位置
        pro.putString("key2", strOfKey2.toString())
        // 模块类型
        pro.putString("key3", 1118.toString())
        // 运营模块ID
        pro.putString("key4", contentId.toString())
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid()
                , "50001", "0002", pro)
    }

    /**
     * 预测渲染完成
     */
    fun sendPredictionLoadEvent(homeItemInfo: HomeItemInfo, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, moduleId: Int, pos: Int) {
        // key3 here is the moduleId parameter, not homeItemInfo.moduleId, while the local named
        // key3 (homeItemInfo.id) is written to key4.
        val key1 = getPageId(navInfo, subNavInfo)
        val key2 = homeItemInfo.type
        val key3 = homeItemInfo.id

        val pro: Property = Property()
        pro.putString("key1", key1)
        pro.putString("key2", key2.toString())
        pro.putString("key3", moduleId.toString())
        pro.putString("key4", key3.toString())
        pro.putString("key5", pos.toString())
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid()
                , "50001", "0007", pro)
    }
}
