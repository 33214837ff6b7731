/*
 * Data class holding a preset filter's id, key, title and tier.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.subscription.TierType

data class PresetFilters(
        val id: Int,
        val key: String,
        val title: String,
        val tier: TierType
)
