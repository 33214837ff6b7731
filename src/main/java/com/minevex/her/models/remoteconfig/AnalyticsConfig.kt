/*
 * Analytics settings from JSON: names of disabled events and a Rudderstack on/off flag.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class AnalyticsConfig(
    @SerializedName("disabled_events")
    val disabledEvents: List<String>,
    @SerializedName("rudderstack_enabled")
    val rudderstackEnabled: Boolean,
)
