/*
 * Pairs a boost product with its Play Billing SKU details.
 */
package com.minevex.her.consumables

import com.android.billingclient.api.SkuDetails

data class BoostProduct(
			val herProduct: HerBoostProduct,
			val skuDetails: SkuDetails
)
