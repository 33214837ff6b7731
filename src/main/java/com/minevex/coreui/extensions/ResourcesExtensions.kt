/*
 * Converts dp to pixels by the display density, rounded; 10 dp at density 1.5 gives 15.
 */
package com.minevex.coreui.extensions

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.dpsToPixels(displayMetrics: DisplayMetrics): Int =
  TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    displayMetrics
  ).roundToInt()
