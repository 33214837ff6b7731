/*
 * Stores a Calendar as epoch milliseconds, and a key that was never set is read back as 0 millis.
 */
package com.minevex.her.extensions

import android.content.SharedPreferences
import java.util.Calendar

fun SharedPreferences.getCalendar(key: String): Calendar {
    return Calendar.getInstance().fromMillis(getLong(key, 0))
}

fun SharedPreferences.Editor.putCalendar(key: String, calendar: Calendar): SharedPreferences.Editor {
    return putLong(key, calendar.timeInMillis)
}
