/*
 * Formats a distance in miles as localized text, converted to kilometres first when the metric
 * setting is on.
 */
package com.minevex.coreui.extensions

import android.content.Context
import com.minevex.coreui.R
import com.minevex.her.models.extensions.milesToKm

fun Double.distanceText(context: Context, isMetric: Boolean): String {
    val unit = if (isMetric) R.plurals.km else R.plurals.mi
    var value = this
    if (isMetric) {
        value = this.milesToKm
    }
    // Plural forms are chosen from the truncated value, so 1.6 selects quantity 1 while the text
    // shows "1.6".
    val unitText = context.resources.getQuantityString(unit, value.toInt())
    return context.resources.getQuantityString(
        R.plurals.distance_away,
        value.toInt(),
        "%.1f".format(value),
        unitText
    )
}
