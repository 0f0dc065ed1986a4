/*
 * Event carrying not-live detail entries plus end-of-list and load-more flags.
 */
package com.yy.mobile.ui.home

class RequestFollowLiveNotLivingDetailSuccessEvent(
    val notLivings: List<FollowLiveNotLivingDetailEntity>,
    val isEnd: Boolean,
    val isLoadMore: Boolean
)
