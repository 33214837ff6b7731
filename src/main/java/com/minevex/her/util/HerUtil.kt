/*
 * Groups unrelated stateless helpers. Timestamps passed to the date and age functions are Unix
 * seconds and are multiplied by 1000 before reaching DateUtils or Calendar. Several helpers read
 * HerApplication.instance rather than the Context they are given.
 */
package com.minevex.her.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.text.format.DateUtils
import android.text.format.DateUtils.FORMAT_ABBREV_MONTH
import android.text.format.DateUtils.FORMAT_SHOW_DATE
import android.text.format.DateUtils.FORMAT_SHOW_TIME
import android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ShareCompat
import com.minevex.her.R
import com.minevex.her.extensions.showUserIsIncognitoAlert
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Random

object HerUtil {

  fun getScreenResolution(activity: Activity): String {
    val display = activity.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    // Produces text such as 1080x2220, width first.
    return size.x.toString() + "x" + size.y
  }

  fun randInt(min: Int, max: Int): Int {
    val random = Random()
    // Both ends are inclusive: min 1 and max 3 give nextInt(3), which returns 0 to 2, plus 1,
    // which gives 1 to 3.
    return random.nextInt((max - min) + 1) + min
  }

  /**
   * Format a unix timestamp in a user friendly way
   */
  fun formatRelativeDateTime(sent_at: Long, context: Context): String {
    var timeAgo: String? = null

    // A zero or negative timestamp yields an empty string; otherwise the text is relative to now,
    // such as "5 minutes ago".
    if (sent_at > 0) {
      val ago = DateUtils.getRelativeTimeSpanString(sent_at * 1000)
      timeAgo = ago.toString()
    }

    return if (timeAgo != null) {
      timeAgo
    } else {
      ""
    }
  }

  fun formatDateRange(from: Long, to: Long): String {
    var formatFrom: String? = "".padStart(0)
    // A from of 0 returns an empty string regardless of to.
    if (from != 0L) {
      formatFrom = DateUtils.formatDateTime(
        HerApplication.instance, from * 1000, FORMAT_ABBREV_MONTH
            or FORMAT_SHOW_DATE
            or FORMAT_SHOW_TIME
            or FORMAT_SHOW_WEEKDAY
      )
      // On the same day only the end time is appended; on a different day with a positive to, the
      // end date is appended too.
      if (isSameDay(Date(from * 1000), Date(to * 1000))) {
        formatFrom = formatFrom + " - " + DateUtils.formatDateTime(HerApplication.instance, to * 1000,
            FORMAT_ABBREV_MONTH or FORMAT_SHOW_TIME)
      } else if (to > 0) {
        formatFrom = formatFrom + " - " + DateUtils.formatDateTime(HerApplication.instance, to * 1000,
            FORMAT_ABBREV_MONTH or FORMAT_SHOW_DATE or FORMAT_SHOW_TIME)
      }
    }
    return formatFrom ?: ""
  }

  private fun isSameDay(date1: Date, date2: Date): Boolean {
    val dauc = howManyDaysApart(date1, date2)
    return dauc == 0
  }

  /**
   * Same-year example: 3 March and 1 March have day-of-year values 62 and 60, so the result is 2.
   */
  private fun howManyDaysApart(date1: Date, date2: Date): Int {
    //Get the two dates to be compared
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    // cal1 holds the later date and cal2 the earlier one, so the year term below is zero or
    // negative.
    cal1.time = if (date1.after(date2)) date1 else date2 //simple way to determine date later than another
    cal2.time = if (date1.after(date2)) date2 else date1 //Also the simple way to determine date earlier than another

    val yearDays = (cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * cal1.getActualMaximum(Calendar.DAY_OF_YEAR)

    //How many days apart
    return Math.abs(yearDays + cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR))
  }

  fun dpToPix(sizeInDp: Int, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5, which
    // truncates to 26.
    return (sizeInDp * scale + 0.5f).toInt()
  }

  fun shortenWithEllipsis(str: String, length: Int): String {
    // The three dots count toward length: "abcdefgh" with 6 gives "abc...". A length below 3 on a
    // longer string makes substring throw.
    return if (str.length > length) str.substring(0, length - 3) + "..." else str
  }

  fun shareItem(context: Context, subject: String, text: String) {
    val user = HerApplication.instance.user
    // Incognito users get an alert instead, and nothing is shared.
    if (user != null && user.incognito) {
      context.showUserIsIncognitoAlert()
    } else {
      ShareCompat.IntentBuilder(context)
          .setType("text/plain")
          .setSubject(subject)
          .setText(text)
          .setHtmlText(text)
          .setChooserTitle(HerApplication.instance.getString(R.string.share))
          .startChooser()
    }
  }

  fun getAge(fromTimeStamp: Long): Int {
    val birth = GregorianCalendar()
    val now = GregorianCalendar()
    birth.timeInMillis = fromTimeStamp * 1000
    val nowYear = now.get(Calendar.YEAR)
    val nowMonth = now.get(Calendar.MONTH) + 1
    val nowDay = now.get(Calendar.DAY_OF_MONTH)
    val birthYear = birth.get(Calendar.YEAR)
    val birthMonth = birth.get(Calendar.MONTH) + 1
    val birthDay = birth.get(Calendar.DAY_OF_MONTH)
    var age = nowYear - birthYear
    // Subtracts one if this year's birthday has not yet arrived: born 15 August 2000 and checked
    // on 10 August 2024 gives 24 − 1 = 23.
    if (nowMonth < birthMonth || nowMonth == birthMonth && nowDay < birthDay) {
      age--
    }
    // The result is never below 18.
    return if (age < 18) 18 else age
  }

  fun getReportedKey(context: Context, value: String): String? {
    val reported = context.resources.getStringArray(R.array.reported)
    val reportedKeys = context.resources.getStringArray(R.array.reported_keys)
    val hashMap = HashMap<String, String>()
    // The arrays are paired by index; if their sizes differ, the map stays empty and every lookup
    // returns null.
    if (reported.size == reportedKeys.size) {
      for (i in reported.indices) {
        hashMap[reported[i]] = reportedKeys[i]
      }
    }
    return hashMap[value]
  }

  fun isNotificationEnabled(context: Context): Boolean =
      NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()


}
