/*
 * Event carrying a FollowLiveEntity with end-of-list and load-more flags.
 */
package com.yy.mobile.ui.home

class RequestFollowLiveSuccessEvent(
    val followLiveEntity: FollowLiveEntity,
    val isEnd: Boolean,
    val isLoadMore: Boolean
)
