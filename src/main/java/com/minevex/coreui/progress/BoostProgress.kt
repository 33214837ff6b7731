/*
 * Shows a countdown ring that drains between two epoch-second timestamps. Call setStartAndEndTime
 * first, because it fixes the ring's range and colors; startTimer then redraws once per second on
 * the main thread. Each redraw measures the time left against the wall clock. At zero it hands
 * over to stopTimer, which applies the boost colors and ends the loop.
 */
package com.minevex.coreui.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.minevex.coreui.R
import com.minevex.coreui.databinding.BoostProgressBinding
import com.minevex.coreui.extensions.getColorCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BoostProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BoostProgressBinding.inflate(LayoutInflater.from(context), this)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var timerJob: Job? = null
    private var startTimeSeconds: Long = 0L
    private var endTimeSeconds: Long = 0L
    private var totalSeconds: Long = 0L

    private fun getNowSeconds(): Long = System.currentTimeMillis() / 1000

    fun setStartAndEndTime(startTimeSeconds: Long, endTimeSeconds: Long) {
        this.startTimeSeconds = startTimeSeconds
        this.endTimeSeconds = endTimeSeconds
        // A reversed pair, such as start 200 and end 150, gives a zero-length ring instead of a
        // negative max.
        totalSeconds = (endTimeSeconds - startTimeSeconds).coerceAtLeast(0)
        binding.circularProgressIndicator.max = totalSeconds.toInt()
        // The ring starts full. The updateUi call below then sets the real time left, and if the
        // end has already passed, the boost colors at once replace the white and gray set here.
        binding.circularProgressIndicator.setProgress(totalSeconds.toInt())
        binding.circularProgressIndicator.indicatorDirection =
            CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE
        binding.cardViewBoost.setCardBackgroundColor(
            context.getColorCompat(
                R.color.white
            )
        )
        binding.circularProgressIndicator.trackColor =
            context.getColorCompat(R.color.dividerGray)
        updateUi()
    }

    fun startTimer() {
        timerJob?.cancel()
        // The earlier loop is cancelled first, so repeated calls never leave two loops running.
        timerJob = scope.launch {
            while (isActive) {
                updateUi()
                delay(1000)
            }
        }
    }

    fun stopTimer() {
        // Ensure the circular progress indicator is changed
        binding.circularProgressIndicator.trackColor = context.getColorCompat(
            R.color.boost
        )
        binding.cardViewBoost.setCardBackgroundColor(
            context.getColorCompat(
                R.color.boost
            )
        )
        timerJob?.cancel()
        timerJob = null
    }

    private fun updateUi() {
        val now = getNowSeconds()
        // The time left is counted back from the end, not forward from the start. With start 100,
        // end 160 (max 60) and now 130, timeLeft is 30 and the ring is half full.
        val timeLeft = (endTimeSeconds - now).coerceAtLeast(0)
        // When the loop calls stopTimer here, it cancels its own job, so the loop ends at the next
        // delay.
        if (timeLeft <= 0) {
            binding.circularProgressIndicator.setProgress(0, true)
            stopTimer()
        } else {
            binding.circularProgressIndicator.setProgress(
                timeLeft.toInt(),
                true
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is kept, and a later startTimer cancels it again, which does nothing,
        // before launching a new loop.
        timerJob?.cancel()
    }
}
