/*
 * Millisecond durations built from a one-second base; week, month and year are Long, since a
 * 360-day year exceeds the Int range.
 */
package com.minevex.coreui.constants

object TimeConstants {
    private const val ONE_SECOND = 1000
    const val ONE_MINUTE = ONE_SECOND * 60
    const val ONE_HOUR = ONE_MINUTE * 60
    const val ONE_DAY = ONE_HOUR * 24
    const val ONE_WEEK = ONE_DAY * 7L
    /**
     * A month counts as 30 days, so a year here is 360 days.
     */
    const val ONE_MONTH = ONE_DAY * 30L
    const val ONE_YEAR = ONE_MONTH * 12L
}
