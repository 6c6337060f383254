package com.ralmefen.diagnosticsdk.hardware.multi_touch.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ralmefen.diagnosticsdk.databinding.ViewMultiTouchCirclesBinding

/**
 * The multitouch test's touch area: a circle marks where each of the first two fingers went down
 * and another follows it; the test passes once both fingers are down together.
 */
class MultiTouchCirclesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewMultiTouchCirclesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only pointer indices 0 and 1 get circles; a third or later finger draws nothing.
     */
    private val startCircles = listOf(binding.startCircle1, binding.startCircle2)
    private val endCircles = listOf(binding.endCircle1, binding.endCircle2)

    private var onTouchStarted: () -> Unit = {}
    private var onTouchEnded: () -> Unit = {}
    private var onPassed: () -> Unit = {}
    private var passed = false

    init {
        (startCircles + endCircles).forEach { it.isVisible = false }
    }

    fun setOnTouchStarted(action: () -> Unit) { onTouchStarted = action }

    fun setOnTouchEnded(action: () -> Unit) { onTouchEnded = action }

    fun setOnPassed(action: () -> Unit) { onPassed = action }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the first finger starts a gesture; later fingers arrive as
                // ACTION_POINTER_DOWN and join it.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onTouchStarted()
                val index = event.actionIndex
                // The start circle is chosen by the index of the finger that just went down, so
                // index 2 gets none.
                if (index < startCircles.size) moveTo(startCircles[index], event.getX(index), event.getY(index))
                showFingers(event)
                // Two pointers down at once passes; passed is never cleared, so onPassed fires at
                // most once for this view.
                if (event.pointerCount >= startCircles.size && !passed) {
                    passed = true
                    onPassed()
                }
            }
            MotionEvent.ACTION_MOVE -> showFingers(event)
            // ACTION_UP means the last finger lifted; a single lifted finger (ACTION_POINTER_UP)
            // drops out on the next MOVE, since its index passes pointerCount.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                (startCircles + endCircles).forEach { it.isVisible = false }
                onTouchEnded()
            }
        }
        // Always consumes, because without ACTION_DOWN consumed the MOVE and POINTER_DOWN events
        // would not reach this view.
        return true
    }

    private fun showFingers(event: MotionEvent) {
        endCircles.forEachIndexed { i, circle ->
            if (i < event.pointerCount) moveTo(circle, event.getX(i), event.getY(i)) else circle.isVisible = false
        }
    }

    private fun moveTo(circle: View, x: Float, y: Float) {
        // Centres the circle on the touch, e.g. a 40px wide circle at x=100 gets its left edge at
        // 80; needs a fixed size in the layout params.
        circle.x = x - circle.layoutParams.width / 2f
        circle.y = y - circle.layoutParams.height / 2f
        circle.isVisible = true
    }
}
