/*
 * Uses only the first SKU, and a null orderId or developerPayload becomes an empty string.
 */
package com.minevex.her.extensions

import com.android.billingclient.api.Purchase
import com.minevex.her.models.subscription.ProductPurchaseData

fun Purchase.toResponsePurchaseData() = ProductPurchaseData.ResponsePurchaseData(
    orderId ?: "",
    packageName,
    skus.first(),
    purchaseTime,
    purchaseState,
    developerPayload ?: "",
    purchaseToken
)
