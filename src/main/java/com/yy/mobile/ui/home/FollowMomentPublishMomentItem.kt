package com.yy.mobile.ui.home

/**
 * The "publish a moment" row at the head of the moments list.
 */
class FollowMomentPublishMomentItem
