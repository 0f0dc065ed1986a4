/*
 * startRadarAnimation posts a frame runnable on the view's own queue. Each frame advances the
 * shared fraction and redraws, and onDraw maps that fraction to the ring's radius and opacity.
 * Stopping or releasing removes the pending frame and redraws once, which clears the ring.
 */
package com.yy.mobile.ui.social.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A radar: while it runs, a ring grows from the centre and fades, again and again.
 */
class RadarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), IRadarAnimation {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private var running = false
    private var fraction = 0f

    /** One frame: the ring grows by a frame's share of a 1.5 s sweep. */
    private val frame = object : Runnable {
        override fun run() {
            // Each 16 ms frame adds 16/1500 ≈ 0.0107, so a sweep takes about 94 frames. The modulo
            // wraps the fraction back to 0 for the next ring.
            fraction = (fraction + FRAME_MILLIS / SWEEP_MILLIS) % 1f
            invalidate()
            postDelayed(this, FRAME_MILLIS.toLong())
        }
    }

    override fun isRadarAnimationRunning(): Boolean {
        return running
    }

    override fun startRadarAnimation() {
        running = true
        fraction = 0f
        // Removing first keeps a repeated start from running two frame chains at double speed.
        removeCallbacks(frame)
        postDelayed(frame, FRAME_MILLIS.toLong())
    }

    override fun stopRadarAnimation() {
        running = false
        removeCallbacks(frame)
        invalidate()
    }

    override fun onReleaseRadarResource() {
        stopRadarAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (running) {
            // At fraction 0.25, alpha is (1 - 0.25) * 255 = 191 and the radius is a quarter of
            // half the shorter side.
            paint.alpha = ((1 - fraction) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, fraction * Math.min(width, height) / 2f, paint)
        }
    }

    companion object {
        private const val FRAME_MILLIS = 16f
        private const val SWEEP_MILLIS = 1500f
    }
}
