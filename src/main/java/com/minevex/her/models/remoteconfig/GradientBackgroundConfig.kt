/*
 * Reads a gradient background's time window and color from JSON and reports whether the current
 * moment lies inside that window.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GradientBackgroundConfig(
    @SerializedName("enable_gradient_background_start_date")
    val enableGradientBackgroundStartSeconds: Long,

    @SerializedName("enable_gradient_background_end_date")
    val enableGradientBackgroundEndSeconds: Long,

    @SerializedName("color")
    val colorString: String
) {

    /**
     * The JSON values are in seconds; multiplying by 1000 gives Date's milliseconds, so 90 becomes
     * 90000.
     */
    private val startDate: Date
        get() = Date(enableGradientBackgroundStartSeconds * 1000)

    private val endDate: Date
        get() = Date(enableGradientBackgroundEndSeconds * 1000)

    fun isCurrentlyEnabled(): Boolean {
        val now = Date()
        // Both bounds are exclusive, and the check is recomputed on each call.
        return startDate.before(now) && endDate.after(now)
    }

}
