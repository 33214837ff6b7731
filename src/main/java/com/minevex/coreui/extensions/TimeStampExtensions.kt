/*
 * Turns an elapsed time in milliseconds into a localized relative string, picking minutes, hours
 * or days through the truncating helpers.
 */
package com.minevex.coreui.extensions

import android.content.Context
import com.minevex.coreui.R

fun Long.toPassedTimeString(context: Context): String {
    return when {
        this < 60_000 -> context.getString(R.string.just_now)

        // For example, 3,599,999 ms becomes 59 minutes, since the division truncates.
        this < 3_600_000 -> context.getString(R.string.minutes_ago, this.toMinutes())

        this < 86_400_000 -> context.getString(R.string.hours_ago, this.toHours())

        else -> context.getString(R.string.days_ago, this.toDays())
    }
}

fun Long.toMinutes(): Long {
    return this / (60 * 1_000)
}

fun Long.toHours(): Long {
    return this / (60 * 60 * 1_000)
}

fun Long.toDays(): Long {
    return this / (24 * 60 * 60 * 1_000)
}
