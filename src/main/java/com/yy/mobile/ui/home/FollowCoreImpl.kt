/*
 * Fetches paged lists of followed anchors who are live and of those who are not, keeps the
 * gathered results in memory, and reports each outcome on RxBus. Each request method sends a
 * request and saves the count and offset the response returns for the next page. On result 0 it
 * either replaces or extends its cached list, then posts a success event with that list, the end
 * flag and the load-more flag. A non-zero result or a stream error posts the matching error event
 * instead.
 */
package com.yy.mobile.ui.home

import android.annotation.SuppressLint

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.RxBus
import com.yy.mobile.util.log.MLog
import com.yymobile.core.AbstractBaseCore

@DartsRegister(dependent = IFollowCore::class)
class FollowCoreImpl : AbstractBaseCore(), IFollowCore {

    /**
     * Paging state echoed by the last live response. Only a load-more request sends it back; a
     * fresh request sends 0 and 0.
     */
    private var requestFollowLiveCount: Int = 0
    private var requestFollowLiveOffset: Int = 0
    /**
     * A load-more success needs an earlier fresh success, because this is only assigned on the
     * fresh path.
     */
    private lateinit var followLiveEntity: FollowLiveEntity

    private var requestFollowNotLivingCount: Int = 0
    private var requestFollowNotLivingOffset: Int = 0

    init {
        FollowProtocol.registerProtocols()
    }

    private var notLivingDetails: MutableList<FollowLiveNotLivingDetailEntity> = ArrayList()

    @SuppressLint("CheckResult")
    override fun requestFollowLive(isLoadMore: Boolean) {
        val rsq = FollowProtocol.FollowLiveReq().apply {
            count = if (isLoadMore) requestFollowLiveCount else 0
            offset = if (isLoadMore) requestFollowLiveOffset else 0
        }
        sendEntRequest(FollowProtocol.FollowLiveRsp::class.java, rsq)
                .subscribe({
                    // Saved before the result check, so a non-zero response still sets the
                    // position used by the next load-more.
                    requestFollowLiveCount = it.count
                    requestFollowLiveOffset = it.offset
                    if (it.result == 0) {
                        if (isLoadMore) {
                            (followLiveEntity.livings as ArrayList<FollowLiveItemEntity>).run {
                                it.livings.forEach {
                                    add(FollowLiveItemEntity(it, FollowLiveItemEntity.LIVING))
                                }
                            }
                        } else {
                            followLiveEntity = FollowLiveEntity(it)
                        }
                        RxBus.getDefault().post(RequestFollowLiveSuccessEvent(followLiveEntity, it.isEnd, isLoadMore))
                    } else {
                        MLog.info(TAG, "requestFollowLive result!=0")
                        RxBus.getDefault().post(RequestFollowLiveErrorEvent())
                    }
                }, {
                    MLog.info(TAG, "requestFollowLive error " + it.toString())
                    RxBus.getDefault().post(RequestFollowLiveErrorEvent())
                })
    }

    @SuppressLint("CheckResult")
    override fun requestFollowNotLiving(isLoadMore: Boolean) {
        val req = FollowProtocol.FollowNotLivingListReq().apply {
            count = if (isLoadMore) requestFollowNotLivingCount else 0
            offset = if (isLoadMore) requestFollowNotLivingOffset else 0
        }

        sendEntRequest(FollowProtocol.FollowNotLivingListRsp::class.java, req)
                .subscribe({
                    requestFollowNotLivingCount = it.count
                    requestFollowNotLivingOffset = it.offset
                    if (it.result == 0) {
                        if (isLoadMore) {
                            notLivingDetails.run {
                                it.notLivings.forEach {
                                    add(FollowLiveNotLivingDetailEntity(it))
                                }
                            }
                        } else {
                            // A fresh load builds a new list, so lists posted before it no longer
                            // change. A load-more instead appends in place to the list that was
                            // last posted.
                            notLivingDetails = it.notLivings.map { FollowLiveNotLivingDetailEntity(it) }.toMutableList()
                        }
                        RxBus.getDefault().post(RequestFollowLiveNotLivingDetailSuccessEvent(notLivingDetails, it.isEnd, isLoadMore))
                    } else {
                        MLog.info(TAG, "requestFollowNotLiving result!=0")
                        RxBus.getDefault().post(RequestFollowLiveNotLivingDetailErrorEvent())
                    }
                }, {
                    MLog.info(TAG, "requestFollowNotLiving error " + it.toString())
                    RxBus.getDefault().post(RequestFollowLiveNotLivingDetailErrorEvent())
                })
    }

    companion object {
        const val TAG = "FollowCoreImpl"
    }

}
