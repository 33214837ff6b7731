/*
 * Holds date patterns and helpers to check a date's age, shift it by calendar units, convert
 * between strings and dates, and build display text. isToday and isYesterday compare dates with
 * their time of day removed by the currentDate round trip, so times within the same day compare
 * equal. getSpannableStringBuilderDate relies on those checks to choose between a time, a
 * yesterday label and a day/month date. toPrettyLocalizedDateTime uses java.time and needs API 26.
 */
package com.minevex.coreui.extensions

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import androidx.annotation.RequiresApi
import com.minevex.coreui.R
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

val String.Companion.TIME_FORMAT_HOUR_MINUTE_12H
    get() = "h:mm a"

val String.Companion.DATE_FORMAT_DAY_MONTH_YEAR
    get() = "d/M/yy"

val String.Companion.DATE_FORMAT_MONTH_DAY_YEAR
    get() = "M/d/yy"

val String.Companion.DATE_FORMAT_DAY_MONTH
    get() = "d/M"

val String.Companion.DATE_FORMAT_MONTH_DAY
    get() = "M/d"

val String.Companion.DATE_TIME_FORMAT_WEEKDAY_MONTH_DAY_TIME_12H
    get() = "EEE, M/d • h:mm a"

/**
 * Strict comparison: a date 25 hours old gives 90,000,000 > 86,400,000 and is true, but a date
 * exactly 24 hours old is false.
 */
fun Date.isMoreThanADayOld() = (Date().time - this.time) > DateUtils.DAY_IN_MILLIS

fun Date.isMoreThanAnHourOld() = (Date().time - this.time) > DateUtils.HOUR_IN_MILLIS

// Drops the time of day by formatting to a day-only pattern and parsing it back.
private val Date.currentDate: Date?
    get() = formatToString(String.DATE_FORMAT_DAY_MONTH_YEAR)?.formatToDate(String.DATE_FORMAT_DAY_MONTH_YEAR)

/**
 * If either day-only value fails to parse, the comparison against null is false, so the date is
 * not treated as today.
 */
fun Date.isToday() = this.currentDate?.compareTo(Date().currentDate) == 0

/**
 * Yesterday is the current moment shifted back one calendar day, then reduced to its day.
 */
fun Date.isYesterday() = this.currentDate?.compareTo(Date().subtractDays(1).currentDate) == 0

/**
 * The count is negated before adding, so a negative count moves the date forward.
 */
fun Date.subtractDays(days: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.DATE, days * -1)
    return cal.time
}

fun Date.subtractYears(years: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.YEAR, years * -1)
    return cal.time
}

fun Date.addMinutes(minutes: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.MINUTE, minutes)
    return cal.time
}

fun Date.addDays(days: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.DATE, days)
    return cal.time
}

/**
 * Returns null when the text doesn't match the pattern instead of throwing.
 */
fun String.formatToDate(format: String): Date? {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * A null receiver gives null, but a formatting failure gives an empty string.
 */
fun Date?.formatToString(format: String): String? {
    var result: String? = null
    if (this != null)
        result = try {
            SimpleDateFormat(format, Locale.getDefault()).format(this)
        } catch (e: Exception) {
            ""
        }
    return result
}


fun Date.getSpannableStringBuilderDate(
    context: Context,
    isMetric: Boolean,
    includeYear: Boolean = true
): SpannableStringBuilder {
    // The year part is appended after the day/month pattern, giving "d/M/yy" or "M/d/yy".
    val year = if (includeYear) {
        "/yy"
    } else {
        ""
    }
    // The today check comes first, so a date that is today shows only its hour and minute.
    val date = when {
        this.isToday() -> {
            formatToString(String.TIME_FORMAT_HOUR_MINUTE_12H)
        }

        this.isYesterday() -> {
            context.getString(R.string.yesterday)
        }

        else -> {
            formatToString(
                if (isMetric)
                    String.DATE_FORMAT_DAY_MONTH + year
                else
                    String.DATE_FORMAT_MONTH_DAY + year
            )
        }
    }

    return listOf(
            date.orEmpty().toSpannable().toStyle(
                context,
                R.style.Text_Regular_UltraSmall_Gray,
            ),
        ).build()
}

@RequiresApi(Build.VERSION_CODES.O)
fun Date.toPrettyLocalizedDateTime(
    locale: Locale = Locale.getDefault(),
    zoneId: ZoneId = ZoneId.systemDefault()
): String {
    // The date is converted to wall-clock time in the given zone before its fields are read.
    val ldt = this.toInstant().atZone(zoneId).toLocalDateTime()

    val dayName = ldt.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
    val date = ldt.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale))
    val time = ldt.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale))

    return "$dayName $date $time"
}
