/*
 * Date extensions comparing time elapsed since the date with a day or an hour; exact boundaries
 * and future dates return false.
 */
@file:JvmName("DateKt")

package com.minevex.her.extensions

import android.text.format.DateUtils
import java.util.Date

fun Date.isMoreThanADayOld(): Boolean =
        (Date().time - this.time) > DateUtils.DAY_IN_MILLIS

fun Date.isMoreThanAnHourOld(): Boolean =
        (Date().time - this.time) > DateUtils.HOUR_IN_MILLIS
