/*
 * Counts down to a future wall-clock timestamp and reports the whole days, the hours within the
 * day and the minutes within the hour that remain, then calls onFinished. start reports the
 * remainder once, right away, and then hands over to an Android CountDownTimer that ticks once a
 * minute. If the timestamp has already passed, start calls onFinished at once and starts no timer.
 * stop cancels a running timer without calling onFinished.
 */
package com.minevex.coreui

import android.os.CountDownTimer

class DaysAndHoursCountdownTimer(
    private val onTick: (days: Long, hours: Long, minutes: Long) -> Unit,
    private val onFinished: () -> Unit,
) {

    private var countdownTimer: CountDownTimer? = null

    fun start(futureTimestamp: Long): DaysAndHoursCountdownTimer {
        val millisUntilFinished = futureTimestamp - System.currentTimeMillis()

        // The remainder is measured once against the device clock, so a later change to the clock
        // does not move the end point.
        if (millisUntilFinished > 0) {
            onTick(
                daysLeft(millisUntilFinished),
                hoursLeft(millisUntilFinished),
                minutesLeft(millisUntilFinished)
            )
        } else {
            onFinished()
            return this
        }

        // Only one timer is held, so calling start again replaces the reference without cancelling
        // the earlier timer.
        countdownTimer = object : CountDownTimer(millisUntilFinished, ONE_MINUTE_MILLS) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = secondsLeft(millisUntilFinished)
                val minutes = minutesLeft(millisUntilFinished)
                val hours = hoursLeft(millisUntilFinished)
                val days = daysLeft(millisUntilFinished)
                this@DaysAndHoursCountdownTimer.onTick(days, hours, minutes)
            }

            override fun onFinish() {
                onFinished()
                countdownTimer = null
            }
        }.start()
        return this
    }

    fun stop() {
        countdownTimer?.cancel()
    }

    /**
     * Example: 90,061,000 ms is 25 whole hours, and 25 % 24 = 1. For the same value, daysLeft
     * gives 1 and minutesLeft gives 1501 % 60 = 1.
     */
    private fun hoursLeft(millisUntilFinished: Long) =
        (millisUntilFinished / ONE_HOUR_MILLS % 24)

    private fun minutesLeft(millisUntilFinished: Long) =
        millisUntilFinished / ONE_MINUTE_MILLS % 60

    private fun secondsLeft(millisUntilFinished: Long) =
        millisUntilFinished / ONE_SECOND_MILLS % 60

    /**
     * The day count has no modulo, so it grows without bound for distant timestamps.
     */
    private fun daysLeft(millisUntilFinished: Long) =
        (millisUntilFinished / ONE_DAY_MILLIS)

    companion object {
        private const val ONE_SECOND_MILLS = 1000L
        private const val ONE_MINUTE_MILLS = ONE_SECOND_MILLS * 60
        private const val ONE_HOUR_MILLS = ONE_MINUTE_MILLS * 60
        private const val ONE_DAY_MILLIS = ONE_HOUR_MILLS * 24
    }

}
