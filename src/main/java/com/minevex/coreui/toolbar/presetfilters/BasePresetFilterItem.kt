/*
 * Sealed type with two data variants: BoostItem, holding an optional pair of Long values and an id
 * defaulting to 0, and PresetFilterItem, whose fields other than id all have defaults.
 */
package com.minevex.coreui.toolbar.presetfilters

import com.minevex.her.models.subscription.TierType

@Suppress("MemberVisibilityCanBePrivate")
sealed class BasePresetFilterItem {
    data class BoostItem(
        val boostTime: Pair<Long, Long>?,
        val id: Int = 0
    ) : BasePresetFilterItem()

    data class PresetFilterItem(
        val id: Int,
        val text: String? = null,
        val isSelected: Boolean = false,
        val showNotificationBadge: Boolean = false,
        val icon: Int? = null,
        val tierType: TierType = TierType.NONE
    ) : BasePresetFilterItem()
}
