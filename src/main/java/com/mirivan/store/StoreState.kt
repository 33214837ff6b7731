package com.mirivan.store

import com.amazon.device.iap.model.Product
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.mirivan.api.model.AppConfig
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.mirivan.billing.NamiPurchase
import com.mirivan.billing.NamiPurchaseCompleteResult
import com.mirivan.paywall.NamiSKU
import com.mirivan.paywall.NamiSkuGroup
import com.mirivan.paywall.model.NamiComponentPaywall
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory state of the SDK: the platform config, the catalog, store products and purchases,
 * and the entitlement mappings built from them.
 */
internal object StoreState {
    /** The platform config last fetched. */
    var appConfig: AppConfig? = null
    /** Id of the app in Nami, from the platform config. */
    var appId: String = ""
    /** Capabilities of the account's plan, from the platform config. */
    var accountCapabilities: List<String>? = null
    var currentPlan: String? = null
    var currentSubscription: String? = null
    var lastPurchaseError: String? = null

    /** The catalog products and the paywalls last fetched. */
    var skus: List<SKU>? = null
    var storedPaywalls: List<Paywall>? = null
    /** Store product ids the store did not list; null until products were loaded. */
    var invalidSkus: Set<String>? = null

    /** SKUs by store product id, and the store's details of them. */
    val skuMap: MutableMap<String, NamiSKU> = ConcurrentHashMap()
    val productDetailsMap: MutableMap<String, ProductDetails> = ConcurrentHashMap()
    val productMap: MutableMap<String, Product> = ConcurrentHashMap()

    /** Caches cleared whenever the app goes to the background. */
    val productCache: MutableMap<String, ProductDetails> = ConcurrentHashMap()
    val skuCache: MutableMap<String, NamiSKU> = ConcurrentHashMap()
    val purchaseCache: MutableMap<String, NamiPurchase> = ConcurrentHashMap()
    val entitlementCache: MutableMap<String, String> = ConcurrentHashMap()

    /** Purchases the store listed, and what the SDK derived from them. */
    val purchases: MutableList<Purchase> = mutableListOf()
    var activeSkus: List<String> = emptyList()
    var entitlementsByRef: MutableMap<String, String> = mutableMapOf()
    var purchasesByRef: MutableMap<String, Purchase> = mutableMapOf()
    var transactionsByRef: MutableMap<String, NamiPurchase> = mutableMapOf()

    /** Entitlement reference id to the SKUs and purchases that grant it. */
    val entitlementRefIdToNamiSkus: MutableMap<String, MutableSet<NamiSKU>> = ConcurrentHashMap()
    val skuIdToNamiSkus: MutableMap<String, MutableSet<NamiSKU>> = ConcurrentHashMap()
    val refIdToPurchases: MutableMap<String, MutableSet<NamiPurchase>> = ConcurrentHashMap()

    /** Product groups of the paywalls raised, by paywall id. */
    val paywallSkuGroups: MutableMap<String, List<NamiSkuGroup>> = ConcurrentHashMap()
    /** Sources of entitlements granted outside Nami; none is registered by this SDK. */
    val externalEntitlementSources: MutableList<Any> = mutableListOf()

    /** The component paywall being shown, and the callback of the purchase under way. */
    var componentPaywall: NamiComponentPaywall? = null
    var purchaseCompleteCallback: ((NamiPurchaseCompleteResult) -> Unit)? = null
}
