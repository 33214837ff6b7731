package com.mirivan.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Times as the Nami service writes them: ISO 8601 in UTC with milliseconds.
 */
internal object DateUtil {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun formatter() = SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun now(): String = format(System.currentTimeMillis())

    fun format(epochMillis: Long): String = formatter().format(Date(epochMillis))

    fun parse(text: String): Date? = try {
        formatter().parse(text)
    } catch (e: ParseException) {
        null
    }
}

/**
 * This epoch-milliseconds time in the service's date format; null for no time.
 */
internal fun Long?.getFormattedDateStringDefaultFormat(): String? = this?.let { DateUtil.format(it) }
