package com.yy.mobile.ui.home

/**
 * The placeholder row shown to a logged-in user who follows no anchor.
 */
class FollowLiveNotFollowerItem
