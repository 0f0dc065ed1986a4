/*
 * Turns a follow-live response into three item lists (living, not living and recommended) plus the
 * living and not-living counts, tagging each item with its section type so the list screen can
 * pick a layout for it.
 */
package com.yy.mobile.ui.home

import java.util.ArrayList

class FollowLiveEntity(rsp: FollowProtocol.FollowLiveRsp) {
    var livingCount: Int = 0
    var notLivingCount: Int = 0

    var livings: List<FollowLiveItemEntity>
    var notLivings: List<FollowLiveItemEntity>
    var recommendLiving: List<FollowLiveItemEntity>

    init {
        livings = arrayListOf()
        notLivings = arrayListOf()
        recommendLiving = arrayListOf()

        livingCount = rsp.livingCount
        notLivingCount = rsp.notLivingCount
        val token = rsp.extendInfo["token"]
        // Living and recommended items get a 1-based positionId, so the third entry gets 3;
        // not-living items get no positionId here.
        rsp.livings.forEachIndexed { index, map ->
            (livings as ArrayList<FollowLiveItemEntity>).add(FollowLiveItemEntity(map,FollowLiveItemEntity.LIVING).apply {
                positionId = index + 1
            })
        }
        rsp.notLivings.forEach {
            (notLivings as ArrayList<FollowLiveItemEntity>).add(FollowLiveItemEntity(it, FollowLiveItemEntity.NOT_LIVING))
        }
        rsp.recommends.forEachIndexed { index, map ->
            (recommendLiving as ArrayList<FollowLiveItemEntity>).add(FollowLiveItemEntity(map, FollowLiveItemEntity.RECOMMEND_LIVING).apply {
                positionId = index + 1
            })
        }
    }
}
