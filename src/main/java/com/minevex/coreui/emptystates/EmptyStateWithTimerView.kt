/*
 * Shows an empty state with up to two buttons and a countdown to the next UTC midnight in hours
 * and minutes, with a progress bar that fills over the day. Texts come from XML attributes, and
 * callbacks are set through the setters. A caller runs startTimer in a coroutine, and each tick
 * animates the bar and updates the label. The loop ends when runTimer is cleared or the day's
 * progress reaches its maximum.
 */
package com.minevex.coreui.emptystates

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ViewEmptyStateWithTimerBinding
import com.minevex.coreui.extensions.getStyledAttributes
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.delay

class EmptyStateWithTimerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding = ViewEmptyStateWithTimerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each text view or button is hidden when its attribute is missing or empty, so a layout
        // can leave out any of the four.
        context.getStyledAttributes(attributeSet, R.styleable.EmptyStateWithTimerView) {
            val title = getString(R.styleable.EmptyStateWithTimerView_EmptyStateWithTimerTitle).orEmpty()
            binding.textViewTitle.text = title
            binding.textViewTitle.visibility = if (title.isNotEmpty()) VISIBLE else GONE

            val subtitle = getString(R.styleable.EmptyStateWithTimerView_EmptyStateWithTimerSubtitle).orEmpty()
            binding.textViewBody.text = subtitle
            binding.textViewBody.visibility = if (subtitle.isNotEmpty()) VISIBLE else GONE

            val primaryButtonText =
                getString(R.styleable.EmptyStateWithTimerView_EmptyStateWithTimerPrimaryButtonText).orEmpty()
            binding.buttonGetPremium.text = primaryButtonText
            binding.buttonGetPremium.visibility = if (primaryButtonText.isNotEmpty()) VISIBLE else GONE

            val secondaryButtonText =
                getString(R.styleable.EmptyStateWithTimerView_EmptyStateWithTimerSecondaryButtonText).orEmpty()
            binding.buttonGoToForYou.text = secondaryButtonText
            binding.buttonGoToForYou.visibility = if (secondaryButtonText.isNotEmpty()) VISIBLE else GONE
        }

        // There is one progress unit per second of the day, so a full bar means midnight.
        binding.progressBarMain.max = DAY_IN_SECONDS.toInt()
    }

    fun setOnPrimaryButtonClick(action: () -> Unit) {
        binding.buttonGetPremium.setOnClickListener { action() }
    }

    fun setOnSecondaryButtonClick(action: () -> Unit) {
        binding.buttonGoToForYou.setOnClickListener { action() }
    }

    /**
     * This loop flag is set by startTimer and onViewAdded and cleared by stopTimer and
     * onViewRemoved. The loop only sees a change after its current one-second delay.
     */
    private var runTimer: Boolean = false
    private var onTimerFinishedListener: (() -> Unit)? = null
    private var currentProgress: Int = 0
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
            // Progress reaches 86400 only when both the hours and minutes left are zero, which
            // means during the last minute before midnight. The finish listener then fires once
            // and the loop exits.
            if (currentProgress < DAY_IN_SECONDS) {
                // check every 1 second
                delay(1000)
            } else {
                onTimerFinishedListener?.invoke()
                break
            }
        }
    }

    /**
     * Returns the time left until the next UTC midnight, truncated to whole hours and leftover
     * minutes, so seconds are dropped.
     */
    private fun timeUntilMidnight(): Pair<Long, Long> {
        val startDateTime = LocalDateTime.now(ZoneId.of("UTC"))
        val endDateTime = startDateTime.toLocalDate().plusDays(1).atStartOfDay()
        val duration = Duration.between(startDateTime, endDateTime)
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60
        return Pair(hours, minutes)
    }

    private fun updateTimer() {
        val timeUntilMidnight = timeUntilMidnight()
        val text = String.format(Locale.getDefault(), "%02d:%02d", timeUntilMidnight.first, timeUntilMidnight.second)
        // The bar animates toward currentProgress as it stood before this tick, because the new
        // value is computed only afterwards. With 1 h 30 min left, the label reads "01:30" and
        // progress becomes 86400 - 5400 = 81000.
        setProgress()
        setCountDown(text)
        currentProgress = (DAY_IN_SECONDS - (((timeUntilMidnight.first * 3600) + (timeUntilMidnight.second * 60)))
            ).toInt()
    }

    private fun setProgress() {
        val animation = ObjectAnimator.ofInt(
            binding.progressBarMain,
            "progress",
            binding.progressBarMain.progress,
            currentProgress
        )
        // The 7.5 s animation outlasts the one-second tick, so each new animator starts from
        // wherever the previous one has moved the bar.
        animation.duration = 7500
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    private fun setCountDown(countDown: String) {
        binding.textViewCountDown.text = countDown
    }

    /**
     * Adding or removing any child toggles the loop flag, not only this view's own attachment.
     */
    override fun onViewAdded(child: View?) {
        runTimer = true
        super.onViewAdded(child)
    }

    override fun onViewRemoved(child: View?) {
        runTimer = false
        super.onViewRemoved(child)
    }

    companion object {
        private const val DAY_IN_SECONDS: Long = 86400
    }
}
