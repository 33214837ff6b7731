/*
 * Groups nudge settings from remote config; Gson maps each snake_case key to its property.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class SheetsRemoteConfig (
    @SerializedName("spotlight_cta_nudge")
    val spotlightCtaNudge: Boolean? = null,

    @SerializedName("nicotine_preferences_nudge")
    val nicotinePreferencesNudge: Boolean? = null,

    @SerializedName("feelings_nudge_interval_in_days")
    val feelingsNudgeIntervalDays: Int? = 0
)
