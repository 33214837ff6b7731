/*
 * Shows a countdown to the next UTC midnight, with a progress bar that fills over the day. A
 * coroutine calls startTimer, which refreshes the text and the bar once a second until progress
 * reaches a full day, then notifies the listener and returns. stopTimer, or removing a child view,
 * clears the flag so the loop ends at its next check.
 */
package com.minevex.feature_alllikes.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.feature_alllikes.databinding.OutOfLikesEmptyStateBinding
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.delay

class OutOfLikesEmptyState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = OutOfLikesEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)
    private var onTimerFinishedListener: (() -> Unit)? = null
    private var currentProgress = 0
    private var runTimer = false

    init {
        // The bar counts seconds, so a full day is 86,400 steps.
        binding.progressBarMain.max = DAY_IN_SECONDS.toInt()
    }

    companion object {
        private const val DAY_IN_SECONDS = 24 * 60 * 60L
    }

    fun setOnTimerFinishedListener(action: () -> Unit) {
        onTimerFinishedListener = action
    }

    fun stopTimer() {
        runTimer = false
    }

    suspend fun startTimer() {
        runTimer = true
        while (runTimer) {
            updateTimer()
            // Progress reaches 86,400 only when the remaining time rounds down to 00:00, which
            // happens within the last minute before midnight. For example, at 23:59:30 UTC the
            // listener runs.
            if (currentProgress < DAY_IN_SECONDS) {
                delay(1000)
            } else {
                onTimerFinishedListener?.invoke()
                break
            }
        }
    }

    private fun timeUntilMidnight(): Pair<Long, Long> {
        val now = LocalDateTime.now(ZoneId.of("UTC"))
        val midnight = now.toLocalDate().plusDays(1).atStartOfDay()
        val duration = java.time.Duration.between(now, midnight)
        // Seconds are dropped. At 22:30:45 UTC the remaining 1h29m15s yields (1, 29).
        return Pair(duration.toHours(), duration.toMinutes() % 60)
    }

    private fun updateTimer() {
        val (hoursLeft, minutesLeft) = timeUntilMidnight()
        val countDown = String.format(Locale.getDefault(), "%02d:%02d", hoursLeft, minutesLeft)
        // This runs before currentProgress is recomputed, so each animation heads toward the value
        // from the previous tick.
        setProgress()
        setCountDown(countDown)
        currentProgress = (DAY_IN_SECONDS - (hoursLeft * 60 * 60 + minutesLeft * 60)).toInt()
    }

    private fun setProgress() {
        val progressAnimation = ObjectAnimator.ofInt(
            binding.progressBarMain,
            "progress",
            binding.progressBarMain.progress,
            currentProgress
        )
        progressAnimation.duration = 7500
        progressAnimation.interpolator = DecelerateInterpolator()
        // Auto-cancel stops the previous second's 7.5-second animation on the same bar, so only
        // the newest one runs.
        progressAnimation.setAutoCancel(true)
        progressAnimation.start()
    }

    private fun setCountDown(countDown: String) {
        binding.textViewTimeLeft.text = countDown
    }

    override fun onViewAdded(view: View?) {
        runTimer = true
        super.onViewAdded(view)
    }

    override fun onViewRemoved(view: View?) {
        runTimer = false
        super.onViewRemoved(view)
    }
}
