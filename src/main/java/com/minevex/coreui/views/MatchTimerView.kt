/*
 * Shows the time left in a match as a progress bar measured against a three-day maximum, with a
 * text label next to it.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.ViewMatchTimerBinding
import java.util.concurrent.TimeUnit

class MatchTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewMatchTimerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * timeLeftLong is read as milliseconds. timeLeft is shown with its spaces removed, for example
     * "2 d 5 h" becomes "2d5h".
     */
    fun setMatchTimer(timeLeftLong: Long, timeLeft: String) {
        val (max, progress) = getProgressStatus(timeLeftLong)
        binding.progressBar.max = max
        binding.progressBar.progress = progress
        binding.textView.text = timeLeft.replace(" ", "")
    }

    /**
     * Applies alpha only to the two children, not to the whole view, so the view's own alpha
     * property stays unchanged.
     */
    override fun setAlpha(alpha: Float) {
        binding.progressBar.alpha = alpha
        binding.textView.alpha = alpha
    }

    companion object {
        /**
         * Returns max and progress in seconds. Max is always 259200 for three days, so 86,400,000
         * ms left gives progress 86400, a third of the bar.
         */
        fun getProgressStatus(timeLeftLong: Long) : Pair<Int, Int> {
            val maxDurationSeconds = TimeUnit.DAYS.toSeconds(3).toInt()
            val timeLeftSeconds = (timeLeftLong / 1000).toInt()
            return maxDurationSeconds to timeLeftSeconds
        }
    }
}
