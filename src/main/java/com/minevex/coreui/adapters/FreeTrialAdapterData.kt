/*
 * Holds one free-trial entry: a title, an optional icon as a URL or a drawable resource,
 * tier-selection flags and a feature count.
 */
package com.minevex.coreui.adapters

import androidx.annotation.DrawableRes

data class FreeTrialAdapterData(
    val iconUrl: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val isGoldSelected: Boolean = false,
    val isPlatinumSelected: Boolean = false,
    val title: String,
    val featureCount: Int = -1
)
