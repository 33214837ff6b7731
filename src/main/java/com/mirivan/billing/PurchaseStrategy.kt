package com.mirivan.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.mirivan.internal.NamiLogger
import com.mirivan.paywall.NamiSKU
import com.mirivan.paywall.NamiSKUType
import com.mirivan.store.StoreState

/**
 * How purchases are made through one store. Every strategy answers unpaid: products come from the
 * Nami catalog (Google Play adds the store's details of them), a purchase ends with the store's
 * refusal or as billing unavailable, and no store purchase is ever found valid.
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
        endPurchase(code, "$storeName: " + BillingManager.errorMessages.describe(code))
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

    companion object {
        /**
         * Ends the purchase under way (if any) unpaid, with the store's answer [code]: cancelled by
         * the member, or failed. A purchase the store reports as made (OK) fails too, as no store
         * purchase is ever found valid here.
         */
        fun endPurchase(code: Int, message: String?) {
            val callback = StoreState.purchaseCompleteCallback ?: return
            StoreState.purchaseCompleteCallback = null
            val text = message?.takeIf { it.isNotBlank() && code != BillingClient.BillingResponseCode.OK }
                ?: if (code == BillingClient.BillingResponseCode.OK) "The purchase could not be confirmed." else BillingManager.errorMessages.describe(code)
            NamiLogger.warn(text)
            callback(NamiPurchaseCompleteResult(false, code, text, null))
            val state = if (code == BillingClient.BillingResponseCode.USER_CANCELED) NamiPurchaseState.CANCELLED else NamiPurchaseState.FAILED
            NamiPurchaseManager.notify(state, text)
        }
    }
}

/**
 * Google Play: the products get the store's details (names, prices, offers), and a purchase goes
 * to the store, which answers whether it takes it.
 */
internal class GooglePlayStrategy : PurchaseStrategy("Google Play Billing") {
    override suspend fun fetchProductDetails(paywalls: List<Paywall>, skus: List<SKU>): Map<String, NamiSKU> {
        val result = super.fetchProductDetails(paywalls, skus)
        val client = BillingManager.billingClient?.takeIf { it.isReady } ?: return result
        for ((type, ids) in result.values.groupBy({ it.type.storeType() }, { it.skuId })) {
            val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
            val answer = client.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(products).build())
            answer.productDetailsList.orEmpty().forEach { StoreState.productDetailsMap[it.productId] = it }
        }
        return result.mapValues { (id, sku) -> NamiSKU.create(sku, StoreState.productDetailsMap[id], null) }
    }

    override fun launchPurchase(activity: Activity, skuRefId: String, offerRefId: String?) {
        val details = StoreState.productDetailsMap[skuRefId]
        val client = BillingManager.billingClient
        if (details == null || client == null) return super.launchPurchase(activity, skuRefId, offerRefId)
        // A subscription is bought through an offer: the one asked for, else the base plan.
        val offer = details.subscriptionOfferDetails?.let { offers ->
            offers.firstOrNull { offerRefId != null && it.offerId == offerRefId } ?: offers.firstOrNull { it.offerId == null }
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            .apply { offer?.let { setOfferToken(it.offerToken) } }.build()
        val answer = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
        if (answer.responseCode != BillingClient.BillingResponseCode.OK) endPurchase(answer.responseCode, "Google Play Billing: " + answer.debugMessage)
    }

    private fun NamiSKUType.storeType() =
        if (this == NamiSKUType.ONE_TIME_PURCHASE) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
}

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
