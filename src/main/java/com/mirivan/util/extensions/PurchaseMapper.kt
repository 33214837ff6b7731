/*
 * Builds a NamiPurchase from a Play Billing purchase, taking the order id, token and purchase time
 * from the purchase, and the SKU record and description from StoreState lookups keyed by skuId.
 */
package com.mirivan.util.extensions

import com.android.billingclient.api.Purchase
import com.mirivan.billing.NamiPurchase
import com.mirivan.paywall.NamiPurchaseSource
import com.mirivan.store.StoreState

/**
 * Turns a Google Play purchase into a [NamiPurchase].
 */
internal object PurchaseMapper {
    fun toNamiPurchase(purchase: Purchase, source: NamiPurchaseSource, skuId: String): NamiPurchase {
        // A skuId missing from StoreState.skuMap leaves namiSku and skuUUID null instead of
        // failing.
        val namiSku = StoreState.skuMap[skuId]
        return NamiPurchase(
            skuId = skuId,
            transactionIdentifier = purchase.orderId,
            namiSku = namiSku,
            skuUUID = namiSku?.id,
            purchaseToken = purchase.purchaseToken,
            purchaseInitiatedTimestamp = purchase.purchaseTime,
            purchaseSource = source,
            localizedDescription = StoreState.productDetailsMap[skuId]?.description
        )
    }
}
