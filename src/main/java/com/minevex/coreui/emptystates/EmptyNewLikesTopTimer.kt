/*
 * Countdown banner that shows the hours and minutes left until the next UTC midnight and animates
 * a progress bar through the day. Title, body and primary button text come from XML attributes,
 * and each of those views is hidden when its text is empty. A caller runs the suspending
 * startTimer in a coroutine. It refreshes once per second until stopTimer is called, a child view
 * is removed, or the day ends; when the day ends it fires the finished listener. The runTimer flag
 * is the state that these paths share to end the loop.
 */
package com.minevex.coreui.emptystates

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ViewEmptyNewLikesTimerBinding
import com.minevex.coreui.extensions.getStyledAttributes
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.delay

class EmptyNewLikesTopTimer @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewEmptyNewLikesTimerBinding = ViewEmptyNewLikesTimerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Elapsed seconds of the UTC day as of the last update. The bar shows the previous value for
     * one tick, because setProgress animates to this value before updateTimer recomputes it.
     */
    private var currentProgress = 0
    private var onTimerFinishedListener: (() -> Unit)? = null
    private var runTimer = false

    init {
        context.getStyledAttributes(
            attributeSet,
            R.styleable.EmptyNewLikesTopTimer
        ) {
            // An absent attribute becomes an empty string, which hides the matching view.
            val title = getString(R.styleable.EmptyNewLikesTopTimer_EmptyNewLikesTimerTitle) ?: ""
            binding.textViewTitle.text = title
            binding.textViewTitle.isVisible = title.isNotEmpty()

            val subtitle = getString(R.styleable.EmptyNewLikesTopTimer_EmptyNewLikesTimerSubtitle) ?: ""
            binding.textViewBody.text = subtitle
            binding.textViewBody.isVisible = subtitle.isNotEmpty()

            val primaryButtonText = getString(R.styleable.EmptyNewLikesTopTimer_EmptyNewLikesTimerPrimaryButtonText) ?: ""
            binding.buttonGetPremium.text = primaryButtonText
            binding.buttonGetPremium.isVisible = primaryButtonText.isNotEmpty()
        }

        // Uses the same seconds scale as currentProgress, so the bar fills over one whole day.
        binding.progressBarMain.max = 86_400 // 86 400s = 24h
    }

    fun setOnPrimaryButtonClick(action: () -> Unit) {
        binding.buttonGetPremium.setOnClickListener {
            action.invoke()
        }
    }

    fun setOnTimerFinishedListener(action: () -> Unit) {
        onTimerFinishedListener = action
    }

    fun showRewind(show: Boolean) {
        binding.rewindIcon.isVisible = show
    }

    fun setOnRewindListener(listener: () -> Unit) {
        binding.rewindIcon.setOnClickListener {
            listener()
        }
    }

    /**
     * Only clears the flag. A suspended loop exits after its current delay and does not invoke the
     * finished listener.
     */
    fun stopTimer() {
        runTimer = false
    }

    /**
     * Updates the countdown every second until the timer is stopped or the day ends in UTC.
     * Once timer ends it will invoke onTimerFinishedListener.
     */
    suspend fun startTimer() {
        // Set here as well as in onViewAdded, so the timer can run again after stopTimer.
        runTimer = true
        while (runTimer) {
            updateTimer()

            // Reached once both hours and minutes left are zero, which happens during the last
            // minute before midnight. For example, at 23:59:30 UTC the result is (0, 0) and
            // progress is 86_400.
            if (currentProgress >= 86_400) {
                onTimerFinishedListener?.invoke()
                break
            } else {
                // delay suspends without blocking the thread, and cancelling the coroutine also
                // ends the loop here.
                delay(1000)
            }
        }
    }

    private fun timeUntilMidnight(): Pair<Long, Long> {
        val now = LocalDateTime.now(ZoneId.of("UTC"))
        val midnightTomorrow = now.toLocalDate().plusDays(1).atStartOfDay()
        val duration = Duration.between(now, midnightTomorrow)

        // Seconds are dropped. For example, at 22:15:40 UTC the duration is 1h44m20s, so this
        // returns (1, 44).
        return duration.toHours() to (duration.toMinutes() % 60)
    }

    /**
     * With (1, 44) left, currentProgress becomes 86_400 - (3_600 + 2_640) = 80_160.
     */
    private fun updateTimer() {
        val (hours, minutes) = timeUntilMidnight()
        val countdown = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)

        // Set Progress
        setProgress()

        // Set text
        setCountDown(countdown)

        // Calculate Progress
        currentProgress = (86_400 - (hours * 3600 + minutes * 60)).toInt()
    }

    private fun setProgress() {
        // Animates the progress property from the bar's present value to currentProgress, slowing
        // toward the end.
        val animatedProgress = ObjectAnimator.ofInt(
            binding.progressBarMain, "progress",
            binding.progressBarMain.progress, currentProgress
        )
        // The speed of animation
        animatedProgress.duration = 7500L

        animatedProgress.interpolator = DecelerateInterpolator()

        // Start animating the progressbar
        animatedProgress.start()
    }

    private fun setCountDown(countDown: String) {
        binding.textViewCountDown.text = countDown
    }

    /**
     * Inflating the layout into this view during construction triggers this, so runTimer is
     * already true before startTimer runs.
     */
    override fun onViewAdded(view: View) {
        runTimer = true
        super.onViewAdded(view)
    }

    /**
     * Removing any child clears the flag, so a running loop stops at its next check.
     */
    override fun onViewRemoved(view: View) {
        runTimer = false
        super.onViewRemoved(view)
    }
}
