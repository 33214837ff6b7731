package com.minevex.her.extensions

import java.util.Calendar

/**
 * Add days from a [Calendar] object
 * @param days integer with +n/-n values to be added or subtracted from date
 */
fun Calendar.plusDays(days: Int) {
  // Mutates this calendar; 31 Jan plus 1 gives 1 Feb, rolling month and year over.
  add(Calendar.DATE, days)
}

/**
 * Returns a [Calendar] including a [millis] timestamp
 * @param millis the target timestamp
 * @return the calendar object with the timestamp included
 */
fun Calendar.fromMillis(millis: Long): Calendar {
  timeInMillis = millis
  return this
}
