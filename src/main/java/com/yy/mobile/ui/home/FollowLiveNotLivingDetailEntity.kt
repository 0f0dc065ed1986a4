/*
 * Builds one followed anchor who is not live from a response entry keyed by Uint32 tags, reading
 * each field under its tag from the companion object.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.util.StringUtils
import com.yy.mobile.yyprotocol.core.Uint32

/**
 * One followed anchor who is not live, read from a FollowNotLivingListRsp entry.
 */
class FollowLiveNotLivingDetailEntity(map: Map<Uint32, String>) {
    /**
     * The numeric fields are parsed from the raw strings by StringUtils helpers. nickName and
     * iconUrl are kept as given and are null when their tag is absent.
     */
    var uid: Long = StringUtils.safeParseLong(map[UID])
    var nickName: String? = map[NICK]
    var iconUrl: String? = map[ICON_URL]
    var portraitIndex: Int = StringUtils.safeParseInt(map[PORTRAIT_INDEX])
    var vLevel: Int = StringUtils.safeParseInt(map[V_LEVEL])
    var fansCount: Long = StringUtils.safeParseLong(map[FANS_COUNT])

    /**
     * Tags 1 to 6 are the keys this entry reads from the map.
     */
    companion object {
        val UID = Uint32(1)
        val NICK = Uint32(2)
        val ICON_URL = Uint32(3)
        val PORTRAIT_INDEX = Uint32(4)
        val V_LEVEL = Uint32(5)
        val FANS_COUNT = Uint32(6)
    }
}
