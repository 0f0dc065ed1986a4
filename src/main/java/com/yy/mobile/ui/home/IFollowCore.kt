/*
 * Contract for requesting followed live and not-live lists, each flagged for load-more.
 */
package com.yy.mobile.ui.home

/**
 * @function 关注
 */
interface IFollowCore {
    fun requestFollowNotLiving(isLoadMore: Boolean)
    fun requestFollowLive(isLoadMore: Boolean)
}
