/*
 * Pairs a boost product with its billing SKU details.
 */
package com.minevex.her.thirstmode

import com.android.billingclient.api.SkuDetails
import com.minevex.her.models.consumables.HerBoostProduct

data class ThirstModeProducts(
    val herProduct: HerBoostProduct,
    val skuDetails: SkuDetails
)
