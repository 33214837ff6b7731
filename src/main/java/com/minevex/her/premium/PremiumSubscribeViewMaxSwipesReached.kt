/*
 * Shows a countdown to the next UTC midnight once the swipe limit is reached, with a button that
 * opens the premium screen. When the view is attached, it sets up two Rx subscriptions: user
 * updates that forward an active boost to the thirst-mode listener, and a one-second ticker that
 * redraws the progress bar and the countdown text. Both subscriptions are stored in fields and
 * cancelled when the view is detached. The listener is optional and must be set before a boost can
 * be passed on.
 */
package com.minevex.her.premium

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.meet.ThirstModeListener
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findActivity
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class PremiumSubscribeViewMaxSwipesReached @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each access calls findViewById again, so these children must already be in the inflated
     * layout before onAttachedToWindow uses them.
     */
    private val countDownProgressBar: ProgressBar
        get() = findViewById<ProgressBar>(R.id.countDownProgressBar)
    private val maxSwipesReachedPremiumButton: Button
        get() = findViewById<Button>(R.id.maxSwipesReachedPremiumButton)
    private val countdownText: TextView
        get() = findViewById<TextView>(R.id.countdownText)

    /**
     * The progress bar's maximum, so that a full bar means a full UTC day has passed since
     * midnight.
     */
    private val secondsInADay = 86_400

    /**
     * Assigned in onAttachedToWindow and unsubscribed in onDetachedFromWindow, which stops ticks
     * after the view leaves the window.
     */
    private var timerSubscription: Subscription? = null
    private var userUpdatesSubscription: Subscription? = null
    val threadSpec: ThreadSpec = HerApplication.instance.threadSpec
    private lateinit var thirstModeListener: ThirstModeListener

    fun setThirstModeListener(thirstModeListener: ThirstModeListener) {
        this.thirstModeListener = thirstModeListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        countDownProgressBar.max = secondsInADay

        userUpdatesSubscription = HerApplication.instance.observeUserUpdates()
                .map { user -> user?.activeBoost?.isActive ?: false }
                .subscribe({ boostActive ->
                    if (::thirstModeListener.isInitialized && boostActive) {
                        threadSpec.ui {
                            thirstModeListener.onThirstModeActivated()
                        }
                    }
                })

        // Interval emits its first tick after one second, so the text and bar stay at their layout
        // defaults until then; ticks are delivered on the main thread because updateProgress
        // touches views.
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateProgress() }, {})

        maxSwipesReachedPremiumButton.setOnClickListener {
            PremiumScreenLauncher.Builder()
              .withOrigin(PPP_ORIGIN_SWIPE_LIMIT)
              .withInitialFeature(KnownPremiumFeatures.UNLIMITED_SWIPES)
              .build(context.findActivity())
              .show()
        }
    }

    /**
     * Holds the quotient and the remainder of one integer division, so that updateProgress can
     * split seconds into hours, minutes and seconds with destructuring.
     */
    private data class Division(val result: Long, val remainder: Long)
    private fun divide(numerator: Long, denominator: Long): Division {
        return Division(numerator / denominator, numerator % denominator)
    }

    /**
     * Pads single digits to two characters, so 7 becomes "07"; values of 10 or more are left
     * unchanged.
     */
    private fun formattedForTime(value: Long): String {
        return if (value < 10) {
            "0$value"
        } else {
            value.toString()
        }
    }

    /**
     * Called once per tick. It measures seconds since UTC midnight, animates the bar to that value
     * and writes the seconds left until the next midnight as HH:MM:SS.
     */
    private fun updateProgress() {
        val timeZone = TimeZone.getTimeZone("UTC")
        val itsNow: Calendar = Calendar.getInstance(timeZone)
        val elapsedMillisecondsFromEpochUntilItsNow: Long = itsNow.timeInMillis

        // The same calendar is truncated to today's midnight once the current time has been read
        val itsMidnight: Calendar = itsNow
        itsMidnight.set(Calendar.HOUR_OF_DAY, 0)
        itsMidnight.set(Calendar.MINUTE, 0)
        itsMidnight.set(Calendar.SECOND, 0)
        itsMidnight.set(Calendar.MILLISECOND, 0)
        val elapsedMillisecondsFromEpochUntilItsMidnight: Long = itsMidnight.timeInMillis

        val elapsedSecondsFromMidnightUntilNow = (elapsedMillisecondsFromEpochUntilItsNow - elapsedMillisecondsFromEpochUntilItsMidnight)/1000
        val elapsedSecondsFromNowUntilTomorrow = secondsInADay - elapsedSecondsFromMidnightUntilNow

        // Animates from the bar's current progress rather than jumping to the new value, so each
        // one-second step is eased over 750 ms.
        val count: ObjectAnimator = ObjectAnimator.ofInt(countDownProgressBar, "progress", countDownProgressBar.progress, elapsedSecondsFromMidnightUntilNow.toInt())
        count.duration = 750
        count.interpolator = DecelerateInterpolator()
        count.start()

        // At 13:30:15 UTC, 48615 s have elapsed and 37785 remain, which splits into 10 h with 1785
        // s left over, then into 29 min and 45 s, giving "10:29:45"; at exactly midnight the text
        // reads "24:00:00".
        var (hours, remainingSeconds) = divide(elapsedSecondsFromNowUntilTomorrow, 3600)
        var (minutes, seconds) = divide(remainingSeconds, 60)

        countdownText.text = "${formattedForTime(hours)}:${formattedForTime(minutes)}:${formattedForTime(seconds)}"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        timerSubscription?.unsubscribe()
        userUpdatesSubscription?.unsubscribe()
    }

    companion object {
        /**
         * Passed as the origin of the premium screen when it is opened from this view.
         */
        const val PPP_ORIGIN_SWIPE_LIMIT = "swipe-limit"
    }
}
