package com.yy.mobile.ui.home

/**
 * Posted when the follow-live list could not be loaded.
 */
class RequestFollowLiveErrorEvent
