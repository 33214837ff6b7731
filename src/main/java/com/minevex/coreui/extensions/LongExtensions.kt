package com.minevex.coreui.extensions

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.formatDurationString(
    width: MeasureFormat.FormatWidth = MeasureFormat.FormatWidth.NARROW
): String {
    val measureFormat =
        MeasureFormat.getInstance(Locale.getDefault(), width)

    // Rounds to the nearest whole unit, from years down to seconds.
    return when {
        // A year here is 360 days and a month 30 days, not calendar units.
        this >= 12L * 30 * 24 * 3600 * 1000 -> {
            // Adding half a unit before dividing rounds half up, e.g. 540 days gives (540+180)/360
            // = 2 years.
            val yearCount = (this + 6L * 30 * 24 * 3600 * 1000) / (12L * 30 * 24 * 3600 * 1000)
            measureFormat.format(
                Measure(
                    yearCount,
                    MeasureUnit.YEAR
                )
            )
        }

        this >= 30L * 24 * 3600 * 1000 -> {
            val monthCount = (this + 15L * 24 * 3600 * 1000) / (30L * 24 * 3600 * 1000)
            measureFormat.format(
                Measure(
                    monthCount,
                    MeasureUnit.MONTH
                )
            )
        }

        // These thresholds stay Int: 24 * 3600 * 1000 is 86,400,000, within Int range.
        this >= 24 * 3600 * 1000 -> {
            val dayCount = (this + 12 * 3600 * 1000) / (24 * 3600 * 1000)
            measureFormat.format(
                Measure(
                    dayCount,
                    MeasureUnit.DAY
                )
            )
        }

        this >= 3600 * 1000 -> {
            // A value just under a day can round up to 24 hours, since the day branch is not
            // re-checked.
            val hourCount = (this + 30 * 60 * 1000) / (60 * 60 * 1000)
            measureFormat.format(
                Measure(
                    hourCount,
                    MeasureUnit.HOUR
                )
            )
        }

        this >= 60 * 1000 -> {
            val minuteCount = (this + 30 * 1000) / (60 * 1000)
            measureFormat.format(
                Measure(
                    minuteCount,
                    MeasureUnit.MINUTE
                )
            )
        }

        else -> {
            val secondCount = (this + 500) / 1000
            measureFormat.format(
                Measure(
                    secondCount,
                    MeasureUnit.SECOND
                )
            )
        }
    }
}

/**
 * The receiver is the creation time in epoch seconds. Returns the clamped, space-stripped text and
 * the raw difference in millis, which is negative once expired.
 */
fun Long.getConversationTimeLeft(matchExpiryDays: Long): Pair<String, Long> {
    val now = Date().time
    // Converting date created to millis
    val timeMillis = Date(this * 1000).time
    /**
     * To calculate what the expiry date is (in millis) we:
     * 1. Set a min value of 1 for matchExpiryDays
     * 2. Add the number of days to the time at the match was created (timeMillis)
     * 3. Work out the difference between the expiry date/time and now
     */

    val ensureExpiryNotZero = matchExpiryDays.toInt().coerceAtLeast(minimumValue = 1)
    // matchExpiryDays below 1 is raised to 1, so expiry is at least one day after creation.
    val expiryDateMillis = Date(timeMillis).addDays(ensureExpiryNotZero).time

    val diffMillis = expiryDateMillis - now

    // If the difference is negative we set it to 0
    val formattedDiff = diffMillis.coerceAtLeast(minimumValue = 0).formatDurationString()
    // Removes any space the locale puts between number and unit.
    return Pair(formattedDiff.replace(" ", ""), diffMillis)
}

fun Long.formatAs(
    unit: MeasureUnit
): String {
    val measureFormat =
        MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.NARROW)

    return measureFormat.format(Measure(this, unit))
}

fun Long.daysFromNow(): Long {
    // The receiver is in epoch seconds. Past times give positive days, truncated toward zero, e.g.
    // 36 hours ago gives 1.
    val diffInMills = System.currentTimeMillis() - this * 1000

    return TimeUnit.MILLISECONDS.toDays(diffInMills)
}
