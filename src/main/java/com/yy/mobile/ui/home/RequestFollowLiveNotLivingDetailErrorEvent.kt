package com.yy.mobile.ui.home

/**
 * Posted when the server refused the list of followed anchors who are not live.
 */
class RequestFollowLiveNotLivingDetailErrorEvent
