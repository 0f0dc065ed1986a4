package com.yy.mobile.ui.home

import android.animation.TypeEvaluator

/**
 * Bounce ease-out between two floats: the value reaches the end and bounces back three times,
 * each bounce smaller, over [setDuration] milliseconds of the animation.
 */
class BounceAnimator : TypeEvaluator<Float> {
    private var duration = 1000f

    fun setDuration(duration: Float) {
        this.duration = duration
    }

    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        val change = endValue - startValue
        // Time into the bounce, as a share of its duration.
        val elapsed = duration * fraction
        var t = elapsed / duration
        // At fraction 0.5, t becomes 0.5 - 1.5/2.75 = -0.0455, and 7.5625 × 0.00207 + 0.75 ≈
        // 0.766, so the value is about 77% of the way. The bounce value reaches 1 at t = 1/2.75
        // and again at t = 1.
        val bounce = when {
            t < 1 / 2.75f -> 7.5625f * t * t
            t < 2 / 2.75f -> { t -= 1.5f / 2.75f; 7.5625f * t * t + 0.75f }
            t < 2.5f / 2.75f -> { t -= 2.25f / 2.75f; 7.5625f * t * t + 0.9375f }
            else -> { t -= 2.625f / 2.75f; 7.5625f * t * t + 0.984375f }
        }
        return startValue + change * bounce
    }
}
