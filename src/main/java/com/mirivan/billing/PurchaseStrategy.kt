package com.mirivan.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.mirivan.internal.NamiLogger
import com.mirivan.paywall.NamiSKU
import com.mirivan.store.StoreState

/**
 * How purchases are made through one store. No store can be reached from this build, so every
 * strategy answers unpaid: products come from the Nami catalog without store details, a purchase
 * fails as billing unavailable, and no store purchase is ever found valid.
 */
internal abstract class PurchaseStrategy(private val storeName: String) {

    private val purchaseCache = mutableListOf<NamiPurchase>()

    /**
     * The catalog and paywall products by store product id, without store details.
     */
    open suspend fun fetchProductDetails(paywalls: List<Paywall>, skus: List<SKU>): Map<String, NamiSKU> {
        val result = mutableMapOf<String, NamiSKU>()
        skus.forEach { result[it.skuId] = NamiSKU.create(it, null, null) }
        paywalls.flatMap { it.productGroups().orEmpty() }
            .flatMap { it.products.orEmpty() }
            .forEach { result.getOrPut(it.skuId) { NamiSKU.create(it, null, null) } }
        return result
    }

    open fun launchPurchase(activity: Activity, skuRefId: String, offerRefId: String?) {
        val code = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        val message = "$storeName: " + BillingManager.errorMessages.describe(code)
        NamiLogger.warn(message)
        StoreState.purchaseCompleteCallback?.invoke(NamiPurchaseCompleteResult(false, code, message, null))
        NamiPurchaseManager.notify(NamiPurchaseState.FAILED, message)
    }

    open fun consumePurchase(skuRefId: String) {
        NamiLogger.warn("$storeName: no purchase of $skuRefId to consume")
    }

    fun purchases(): List<NamiPurchase> = synchronized(purchaseCache) { purchaseCache.toList() }

    fun addPurchase(purchase: NamiPurchase) {
        synchronized(purchaseCache) {
            purchaseCache.removeAll { it.transactionIdentifier == purchase.transactionIdentifier && it.skuId == purchase.skuId }
            purchaseCache.add(purchase)
        }
    }

    fun clearCache() {
        synchronized(purchaseCache) { purchaseCache.clear() }
    }

    open fun onEntitlementActivated() {
        NamiLogger.debug("$storeName: entitlement activated, nothing to acknowledge")
    }

    /**
     * Whether the store confirms [purchase]; never, as no store is reachable.
     */
    open suspend fun validate(purchase: Purchase): Boolean {
        NamiLogger.warn("$storeName: cannot validate purchase ${purchase.orderId}, store unavailable")
        return false
    }
}

internal class GooglePlayStrategy : PurchaseStrategy("Google Play Billing")

/**
 * Used when the SDK is configured to bypass the store; it makes no purchase either.
 */
internal class BypassStoreStrategy : PurchaseStrategy("Bypass store")

/**
 * Checks each purchase the store listed with the current strategy.
 */
internal suspend fun validateStoredPurchases() {
    StoreState.purchases.toList().forEach { NamiPurchaseManager.validatePurchase(it) }
}
