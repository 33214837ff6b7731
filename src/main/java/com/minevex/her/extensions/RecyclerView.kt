/*
 * Smooth-scrolls a RecyclerView to an adapter position at a chosen speed, and nothing happens
 * without a layout manager.
 */
package com.minevex.her.extensions

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

private const val MILLISECONDS_PER_INCH = 125f

fun RecyclerView.smoothScrollTo(position: Int, speedMillisPerInch: Float = MILLISECONDS_PER_INCH) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Returns milliseconds per pixel, so 125 ms per inch at 480 dpi gives about 0.26, and
            // smaller values scroll faster.
            return speedMillisPerInch / displayMetrics.densityDpi
        }
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}
