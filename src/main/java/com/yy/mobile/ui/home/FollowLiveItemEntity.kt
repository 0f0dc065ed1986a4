/*
 * Holds the display fields of one followed-live item, filled either from a string map of server
 * fields or from a SubscribeInfo; the no-argument constructor leaves every field at its default.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.util.StringUtils
import com.yymobile.core.subscribe.SubscribeInfo

open class FollowLiveItemEntity {
    var type: Int = 0
    
    var uid: Long = 0
    var topcid: Long = 0
    var subcid: Long = 0
    var coverUrl: String? = null
    var nickName: String? = null
    var logoUrl: String? = null
    var portraitIndex: Int = -1
    
    var audienceCount: Long = 0//观众数量
    var tag: String? = null //标签
    var tagType: Int = 0
    var starLevel: Int = 0 //星级
    var isLiving: Boolean = false //是否正在直播
    var token: String? = null
    var positionId: Int = 0

    constructor() {}

    /**
     * Same as the map constructor with type 0.
     */
    constructor(map: Map<String, String>) : this(map, 0)

    constructor(map: Map<String, String> , type: Int) {
        // isLiving and positionId are never set by this constructor and keep their defaults; keys
        // missing from the map yield null.
        this.type = type
        uid =  StringUtils.safeParseLong(map["uid"])//setUid
        topcid =  StringUtils.safeParseLong(map["topcid"])//setTopcid
        subcid =  StringUtils.safeParseLong(map["subcid"])//setSubcid
        coverUrl =  map["cover"]//setCoverUrl
        // Prefers stname and falls back to nick only when stname is missing or empty; nick may
        // itself be null.
        nickName = (if (map["stname"].isNullOrEmpty()) map["nick"] else map["stname"])//setNickName
        logoUrl =  map["logurl"]//setLogoUrl
        // Overwrites the -1 default with whatever the parse returns, even when logidx is absent.
        portraitIndex =  StringUtils.safeParseInt(map["logidx"])//setPortraitIndex
        audienceCount = StringUtils.safeParseLong(map["viewer"])
        tag =   map["tag"]//setTag
        tagType =  StringUtils.safeParseInt(map["tagtype"]) //setTagType
        // Any tag type from 1 to 99 collapses to 1, so 57 becomes 1 while 0 and 100 stay as they
        // are.
        if (tagType in 1..99) {
            tagType = 1
        }
        starLevel =  StringUtils.safeParseInt(map["starauth"])//setStarLevel
        token =  map["token"]//setToken
    }

    /**
     * type, coverUrl, audienceCount, tag and tagType keep their defaults here, while isLiving
     * comes from the subscription.
     */
    constructor(subscribe : SubscribeInfo){
        uid = subscribe.uid
        starLevel = subscribe.anchorAuthV
        nickName = subscribe.name
        subcid = subscribe.subCid
        logoUrl = subscribe.portraitUrl
        isLiving = subscribe.isLiving
        topcid = subscribe.topCid
        subcid = subscribe.subCid
        portraitIndex = subscribe.portraitIndex
        token = subscribe.token
    }

    companion object {

        const val LIVING = 1
        const val NOT_LIVING = 2
        const val RECOMMEND_LIVING = 3
    }
}
