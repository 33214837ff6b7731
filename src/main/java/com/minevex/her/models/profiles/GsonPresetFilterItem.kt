/*
 * One preset filter entry with an id, key and title, plus an optional tier.
 */
package com.minevex.her.models.profiles

data class GsonPresetFilterItem(
    val id: Int,
    val key: String,
    val title: String,
    val tier: String? = null
)
