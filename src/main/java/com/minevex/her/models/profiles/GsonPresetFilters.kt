/*
 * Holds the full preset filter list, read from the JSON key preset_filters.
 */
package com.minevex.her.models.profiles

import com.google.gson.annotations.SerializedName

data class GsonPresetFilters(
    @SerializedName("preset_filters")
    val presetFilers: List<GsonPresetFilterItem>
)
