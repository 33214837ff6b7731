/*
 * Shows a countdown as MM:SS text and fills a progress bar with the seconds passed between a start
 * and end time given in epoch seconds. Call setStartAndEndTime first: it stores the range, sizes
 * the bar and draws once. startTimer then runs a main-thread coroutine that redraws every second.
 * The redraw stops the timer itself once the end time has passed, and detaching from the window
 * cancels the job.
 */
package com.minevex.coreui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.minevex.coreui.databinding.TimerButtonWithBordersBinding
import com.minevex.coreui.extensions.scale
import java.text.DecimalFormat
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimerBorderPill @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TimerButtonWithBordersBinding
    /**
     * Pads to at least two digits, so 5 becomes "05"; larger values keep all their digits, so 125
     * minutes shows as "125".
     */
    private val formatter = DecimalFormat("00")
    /**
     * With Main.immediate, a launch made on the main thread runs its first updateUi at once rather
     * than on the next frame.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var timerJob: Job? = null

    private var startTimeSeconds = 0L
    private var endTimeSeconds = 0L

    init {
        binding = TimerButtonWithBordersBinding.inflate(LayoutInflater.from(context), this)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TimerBorderPill, 0, 0)

        // The gradient shows unless the layout sets showGradientBackground to false.
        binding.timerPillGradientBg.isVisible = typedArray.getBoolean(
            R.styleable.TimerBorderPill_showGradientBackground,
            true
        )
        typedArray.recycle()
    }

    private val nowInSeconds: Long
        get() = System.currentTimeMillis() / 1000

    fun setStartAndEndTime(startTimeSeconds: Long, endTimeSeconds: Long) {
        this.startTimeSeconds = startTimeSeconds
        this.endTimeSeconds = endTimeSeconds
        // The bar's maximum is the span in seconds: start 1000 and end 1600 give 600.
        binding.timerPillProgressBar.max = (endTimeSeconds - startTimeSeconds).toInt()
        updateUi()
    }

    fun startTimer() {
        // Cancels any earlier loop so repeated calls never run two redraw loops.
        timerJob?.cancel()
        timerJob = scope.launch {
            while (isActive) {
                updateUi()
                delay(timeMillis = 1000)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun displaySmallSize() {
        binding.root.scale(duration = 200, scaleProportion = 0.7f)
    }

    private fun updateUi() {
        val timeLeft = endTimeSeconds - nowInSeconds
        // Also catches an end time that is already past when the range is set.
        if (timeLeft <= 0) {
            binding.timerPillText.text = "00:00"
            binding.timerPillProgressBar.progress = 0
            stopTimer()
        } else {
            // Clamped at zero before the start time. Example: start 1000, end 1600, now 1150 gives
            // timeLeft 450, progress 150 and the text "07:30".
            val timePassed = max(0L, nowInSeconds - startTimeSeconds).toInt()
            binding.timerPillProgressBar.setProgress(timePassed, true)

            val minutesLeft = formatter.format((timeLeft / 60))
            val secondsLeft = formatter.format((timeLeft % 60))
            binding.timerPillText.text = "$minutesLeft:$secondsLeft"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // timerJob is left set here; a later startTimer cancels it again and launches a fresh
        // loop.
        timerJob?.cancel()
    }

}
