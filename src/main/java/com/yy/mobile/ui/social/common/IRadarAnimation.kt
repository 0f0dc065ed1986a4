package com.yy.mobile.ui.social.common

/**
 * The radar shown while the nearby lives are searched for.
 */
interface IRadarAnimation {
    fun isRadarAnimationRunning(): Boolean

    fun startRadarAnimation()

    fun stopRadarAnimation()

    /**
     * Frees what the radar holds; RadarLayout just stops the animation.
     */
    fun onReleaseRadarResource()
}
