/*
 * Detects four fingers held on a view for the system long-press timeout. A pointer-down that
 * brings the count to four records the gesture's down time and posts a delayed callback. Any
 * finger lifting, or a cancel, clears every pending callback, so the press fires only if the
 * fingers stay down. The listener always returns false, so events still reach the view.
 */
package com.minevex.her.util.ui

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

abstract class SimpleFourFingerLongPressDetector : View.OnTouchListener {

    /**
     * The no-argument Handler binds to the creating thread's looper, so the detector must be built
     * on a looper thread, normally the main thread.
     */
    private val handler = Handler()
    private var mFirstDownTime: Long = 0

    abstract fun onFourFingerLongPress(view: View)

    abstract fun onFirstTouch(view: View)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onFirstTouch(v)
                if (mFirstDownTime == 0L) {
                    return false
                }
                if (event.eventTime - mFirstDownTime >= TIMEOUT) {
                    if (event.pointerCount == 4) {
                        reset(event.downTime)
                        handler.postDelayed({
                            if (event.pointerCount == 4) {
                                onFourFingerLongPress(v)
                            }
                        }, TIMEOUT.toLong())
                    } else {
                        mFirstDownTime = 0
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> when (event.pointerCount) {
                4 -> {
                    reset(event.downTime)
                    handler.postDelayed({
                        onFourFingerLongPress(v)
                    }, TIMEOUT.toLong())
                }
                else -> mFirstDownTime = 0
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                handler.removeCallbacksAndMessages(null)
        }
        return false
    }

    private fun reset(firstDownTime: Long) {
        mFirstDownTime = firstDownTime
    }

    companion object {
        /**
         * This is read once when the class loads. It serves both as the delay before firing and as
         * the minimum gap checked on a later first-finger down.
         */
        private val TIMEOUT = ViewConfiguration.getLongPressTimeout()
    }
}
