/*
 * Routes all in-app purchase work through one store strategy, picked on first use: bypass-store,
 * Amazon Appstore or Google Play. Launch, consume, query and cache calls go to that strategy, and
 * product and purchase data are shared through the StoreState maps. Purchase state changes go to a
 * main handler and a campaign handler on the main thread. If no main handler is registered yet,
 * the latest result is held until one registers. Completed transactions are turned into
 * store-specific requests and posted to the backend on an IO coroutine, except in anonymous mode.
 */
package com.mirivan.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.mirivan.Nami
import com.mirivan.api.adapt
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.mirivan.api.request.TransactionRequest
import com.mirivan.api.request.amazon.AmazonTransactionRequest
import com.mirivan.billing.amazon.AmazonAppstoreChecker
import com.mirivan.billing.strategy.AmazonBillingStrategy
import com.mirivan.customer.NamiCustomerManager
import com.mirivan.entitlement.NamiEntitlementManager
import com.mirivan.internal.DeviceInfo
import com.mirivan.internal.NamiLogger
import com.mirivan.internal.PurchaseHelper
import com.mirivan.paywall.NamiPurchaseSource
import com.mirivan.paywall.NamiSKU
import com.mirivan.paywall.NamiSKUType
import com.mirivan.paywall.SubscriptionPeriod
import com.mirivan.store.StoreState
import com.mirivan.util.FeatureGate
import com.mirivan.util.getFormattedDateStringDefaultFormat
import com.mirivan.util.extensions.findBasePlanPhase
import com.mirivan.util.extensions.getFormattedPriceValue
import com.mirivan.util.extensions.getProductCurrencyCode
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object NamiPurchaseManager {

    /**
     * Public listener for purchase changes. While it is null, notify keeps only the most recent
     * result in lastNamiPurchaseResponseHandlerData, and each new result overwrites the previous
     * one.
     */
    private var onPurchasesChangedHandler: ((purchases: List<NamiPurchase>, purchaseState: NamiPurchaseState, errorMsg: String?) -> Unit)? = null
    /**
     * Holds at most one undelivered notification. registerPurchasesChangedHandler replays it and
     * then clears it.
     */
    private var lastNamiPurchaseResponseHandlerData: NamiPurchaseResponseData? = null

    /**
     * Campaign listener that receives every notify call with no buffering. Results that arrive
     * while it is null are dropped.
     */
    private var onPurchasesChangedOnCampaignLaunchHandler: ((purchases: List<NamiPurchase>, purchaseState: NamiPurchaseState, errorMsg: String?) -> Unit)? = null

    internal var latestPurchaseAttemptSku: NamiSKU? = null

    /**
     * Resolved once, on first access, and never replaced. bypassStore is checked before Amazon
     * detection, so bypass mode wins even on an Amazon device. Configuration changes made after
     * first use do not switch the strategy.
     */
    private val strategy: PurchaseStrategy by lazy {
        when {
            Nami.refs.configuration.value.bypassStore -> {
                BypassStoreStrategy()
            }

            AmazonAppstoreChecker.isAmazonAppstore(Nami.refs.context) -> {
                NamiLogger.debug("Using Amazon Appstore for IAP")
                AmazonBillingStrategy()
            }

            else -> {
                NamiLogger.debug("Using Google Play Billing for IAP")
                GooglePlayStrategy()
            }
        }
    }

    /**
     * Fetches only while skuMap is empty. Once it holds entries, later calls with other paywalls
     * or SKUs return without refreshing anything.
     */
    internal suspend fun fetchAndCacheProductDetailsIfRequired(paywalls: List<Paywall>, skus: List<SKU>) {
        if (StoreState.skuMap.isEmpty()) {
            StoreState.skuMap.putAll(strategy.fetchProductDetails(paywalls, skus))
        }
    }

    /**
     * Never returns null. A skuMap hit is returned as is. Otherwise a NamiSKU is built from the
     * server SKU list entry whose skuId matches, keeping its id, type and name. Failing that, it
     * is built from Google product details alone, with a null uuid.
     */
    internal fun getNamiSKUBySkuRefId(skuRefId: String): NamiSKU {
        val skuOptional = StoreState.skuMap[skuRefId]
        return if (skuOptional == null) {
            val skuDetails = StoreState.productDetailsMap[skuRefId]
            val amazonSkuDetails = StoreState.productMap[skuRefId]
            // Despite its name, skuUuid holds the whole NamiSKU built from the matching server
            // entry, or null when no entry matches.
            val skuUuid = StoreState.skus?.firstOrNull { it.skuId == skuRefId }?.let {
                val skuUuid = it.id
                val type = it.type
                val title = it.name
                return@let NamiSKU(
                    skuRefId,
                    skuDetails,
                    amazonSkuDetails,
                    skuUuid,
                    type,
                    name = title,
                    featured = false,
                    rawDisplayText = null,
                    rawSubDisplayText = null,
                    entitlements = emptyList(),
                    variables = null
                )
            }
            // Fallback type comes only from Google product details. For example, a SUBS product
            // maps to SUBSCRIPTION, while an Amazon-only product with no details maps to UNKNOWN.
            // The Amazon product is passed through but does not affect the type.
            val type = skuDetails?.let {
                when(it.productType) {
                    BillingClient.ProductType.INAPP -> NamiSKUType.ONE_TIME_PURCHASE
                    BillingClient.ProductType.SUBS -> NamiSKUType.SUBSCRIPTION
                    else -> {
                        NamiSKUType.UNKNOWN
                    }
                }
            } ?: NamiSKUType.UNKNOWN
            val title = skuDetails?.title ?: ""
            // Used only when no server SKU matched. The title falls back to an empty string when
            // Google details are absent.
            skuUuid ?: NamiSKU(
                skuRefId,
                skuDetails,
                amazonSkuDetails,
                null,
                type,
                name = title,
                featured = false,
                rawDisplayText = null,
                rawSubDisplayText = null,
                entitlements = emptyList(),
                variables = null
            )
        } else {
            skuOptional
        }
    }

    /**
     * When activePurchase is omitted, the purchase list is taken from the strategy at call time.
     * That snapshot, not a later one, is what the handlers receive after the hop to the main
     * thread.
     */
    internal fun notify(purchaseState: NamiPurchaseState, errorMsg: String? = null, activePurchase: List<NamiPurchase>? = null) {
        val purchases = activePurchase ?: allPurchases()
        // Save if handler wasn't set yet
        if (onPurchasesChangedHandler == null) {
            lastNamiPurchaseResponseHandlerData = NamiPurchaseResponseData(purchases, purchaseState, errorMsg)
        } else {
            // The handler is read again inside the coroutine, so a handler set to null before the
            // coroutine runs is simply not invoked.
            GlobalScope.launch(Dispatchers.Main) {
                onPurchasesChangedHandler?.invoke(purchases, purchaseState, errorMsg)
            }
        }

        GlobalScope.launch(Dispatchers.Main) {
            onPurchasesChangedOnCampaignLaunchHandler?.invoke(purchases, purchaseState, errorMsg)
        }
    }

    @JvmStatic
    internal fun buySKU(
        act: Activity,
        skuRefId: String,
        offerRefId: String?,
        onComplete: ((NamiPurchaseCompleteResult) -> Unit)
    ) {
        // When gated, the method returns without calling onComplete, so the caller's callback
        // never fires.
        if (FeatureGate.isBlocked(path = "NamiPurchaseManager.buySKU")) {
            return
        }

        // Without a known SKU or Amazon product we can't purchase from the store
        if (!StoreState.skuMap.containsKey(skuRefId) && !StoreState.productMap.containsKey(skuRefId)) {
            val errorCode = -999
            val errorMessage = BillingManager.errorMessages.describe(errorCode)
            val result = NamiPurchaseCompleteResult(false, errorCode, errorMessage, null)
            onComplete(result)
            return
        }
        // There is a single shared callback slot, so starting another purchase replaces the
        // previous callback. It must be stored before the launch so the store flow can find it.
        StoreState.purchaseCompleteCallback = onComplete
        strategy.launchPurchase(act, skuRefId, offerRefId)
    }

    /**
     * Clears purchases while in bypass store mode and revalidates
     */
    @JvmStatic
    fun clearBypassStorePurchases() {
        if (FeatureGate.isBlocked()) {
            return
        }
        // Only the bypass-store strategy qualifies. The cache is cleared first so that the
        // entitlement validation that follows sees no purchases.
        if (strategy is BypassStoreStrategy) {
            clearPurchaseCache()
            NamiEntitlementManager.validate()
        } else {
            NamiLogger.debug("clearBypassStorePurchases() could not be preformed. Check if bypassStore = true in config.")
        }
    }


    @JvmStatic
    fun consumePurchasedSKU(skuRefId: String) {
        if (FeatureGate.isBlocked()) {
            return
        }
        // Delegates to whichever strategy was chosen; this object adds no SKU checks before
        // consuming.
        strategy.consumePurchase(skuRefId)
    }

    @JvmStatic
    fun registerPurchasesChangedHandler(handler: ((purchases: List<NamiPurchase>, purchaseState: NamiPurchaseState, errorMsg: String?) -> Unit)?) {
        // When gated, any existing handler is removed instead of being replaced.
        if (FeatureGate.isBlocked()) {
            onPurchasesChangedHandler = null
            return
        }
        onPurchasesChangedHandler = handler
        // Deliver a result that arrived before a handler was registered
        lastNamiPurchaseResponseHandlerData?.let {
            notify(it.purchaseState, it.errorMsg, it.purchases)
        }
        // Clearing after the replay means each buffered result is delivered at most once.
        lastNamiPurchaseResponseHandlerData = null
    }

    @JvmStatic
    internal fun registerPurchasesChangedOnCampaignLaunchHandler(handler: ((purchases: List<NamiPurchase>, purchaseState: NamiPurchaseState, errorMsg: String?) -> Unit)?) {
        if (FeatureGate.isBlocked()) {
            onPurchasesChangedOnCampaignLaunchHandler = null
            return
        }
        onPurchasesChangedOnCampaignLaunchHandler = handler
    }

    @JvmStatic
    fun allPurchases(): List<NamiPurchase> {
        return strategy.purchases()
    }

    /**
     *  Checks against list of local purchases to see if skuID has been purchased.
     */
    @JvmStatic
    fun isSKUIDPurchased(skuID: String): Boolean {
        // Exact, case-sensitive match on skuId. Each call asks the strategy for a fresh purchase
        // list.
        return allPurchases().any { it.skuId == skuID }
    }

    /**
     *  Checks against list of local purchases to see if any of the passed in skuIDs has been purchased.
     */
    @JvmStatic
    fun anySKUIDPurchased(skuIDs: List<String>): Boolean {
        // An empty list returns false. The check stops at the first purchased id, but each id
        // checked fetches the purchase list again.
        skuIDs.forEach {
            if (isSKUIDPurchased(it)) {
                return true
            }
        }
        return false
    }

    internal fun addToPurchaseHistory(namiPurchase: NamiPurchase) {
        strategy.addPurchase(namiPurchase)
    }

    internal fun clearPurchaseCache() {
        strategy.clearCache()
    }

    // Store purchases plus the cached proxy purchase, if any
    internal fun activePurchases(excludeProxyPurchase: Boolean = false): List<Purchase> =
        StoreState.purchases
            .toMutableSet()
            .apply {
                PurchaseHelper.proxyPurchase?.toPurchase()?.let(this::add)
            }.let {
                if (excludeProxyPurchase) it.filterNot { purchase -> purchase.purchaseToken == "PROXY_TOKEN" }
                else it.toList()
            }

    internal fun onEntitlementActivatedByPurchase(isProxyPurchase: Boolean) {
        strategy.onEntitlementActivated()
    }

    /**
     * Records a locally created purchase with entitlement "unknown" and no paywall, using the
     * caller's SKU, source and expiry.
     */
    internal fun saveProxyPurchase(refId: String, tempNamiSKU: NamiSKU, source: NamiPurchaseSource, expirationDate: Date?) {
        PurchaseHelper.createProxyPurchase(
            skuId = refId,
            entitlementId = "unknown",
            paywallId = null,
            namiSKU = tempNamiSKU,
            purchaseSource = source,
            expires = expirationDate
        )

    }

    internal fun onPurchasesAvailable(pastPurchases: List<Purchase>) {
        // Every per-ref map and the cached purchases are reset before loading, so the store's list
        // replaces earlier state rather than being appended. Validation runs last so entitlements
        // are rebuilt only from the new list.
        clearPurchaseCache()
        StoreState.activeSkus = emptyList()
        StoreState.entitlementsByRef = mutableMapOf()
        StoreState.purchasesByRef = mutableMapOf()
        StoreState.transactionsByRef = mutableMapOf()
        StoreState.purchases.clear()
        StoreState.purchases.addAll(pastPurchases)
        NamiEntitlementManager.validate()
    }

    internal suspend fun validatePurchase(purchase: Purchase) = strategy.validate(purchase)

    internal fun validatePurchases() {
        // Fire-and-forget on a new IO scope. The caller does not wait, and the job is not tied to
        // any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            validateStoredPurchases()
        }
    }

    internal fun logAmazonTransaction(namiPurchase: NamiPurchase, userId: String, marketplace: String) {
        // Logs only when the Amazon product is cached. A missing transaction identifier is sent as
        // an empty string.
        StoreState.productMap[namiPurchase.skuId]?.let { product ->
            sendTransactionLog(
                AmazonTransactionInfo(
                    namiPurchase,
                    namiPurchase.transactionIdentifier ?: "",
                    product.price,
                    userId,
                    marketplace
                )
            )
        }
    }

    internal fun logGooglePlayTransaction(namiPurchase: NamiPurchase) {
        // Skips logging when no Google product details are cached for the purchased SKU.
        StoreState.productDetailsMap[namiPurchase.skuId]?.let { productDetails ->
            sendTransactionLog(GoogleTransactionInfo(namiPurchase, productDetails))
        }
    }

    /**
     * Combines device language and country with the product currency. For example, an en-US device
     * with a USD product gives en_US@currency=USD.
     */
    private fun parseLocale(productDetails: ProductDetails): String {
        val locale = Locale.getDefault()
        val country = locale.country
        val language = locale.language
        val currencyCode = productDetails.getProductCurrencyCode()
        return "$language" + "_$country" + "@currency=$currencyCode"
    }

    private fun getSubscriptionInterval(productDetails: ProductDetails): String? {
        // Compares each period's code with the base plan billing period. Returns null when no base
        // plan phase is found or no code matches.
        SubscriptionPeriod.values().forEach { subscriptionPeriod ->
            if (subscriptionPeriod.code == productDetails.findBasePlanPhase()?.billingPeriod) {
                return subscriptionPeriod.subscriptionIntervalLabel
            }
        }
        return null
    }

    private fun getTransactionSourceString(purchaseSource: NamiPurchaseSource): String {
        // The when is exhaustive over the enum, so adding a NamiPurchaseSource constant requires a
        // new mapping here before it compiles.
        return when (purchaseSource) {
            NamiPurchaseSource.CAMPAIGN -> "campaign"
            NamiPurchaseSource.MARKETPLACE -> "marketplace"
            NamiPurchaseSource.UNKNOWN -> "unknown"
        }
    }

    private fun getAmazonTransactionRequest(transactionInfo: AmazonTransactionInfo): AmazonTransactionRequest {
        // The session token is read at build time, so it reflects the session current when the log
        // is sent.
        return AmazonTransactionRequest(
            StoreState.appId,
            transactionInfo.purchase.skuUUID,
            transactionInfo.price,
            transactionInfo.marketplace,
            transactionInfo.userId,
            getTransactionSourceString(transactionInfo.purchase.purchaseSource),
            Nami.refs.sessionRepository().session.token,
            transactionInfo.transactionId,
        )
    }

    private fun getGoogleTransactionRequest(transactionInfo: GoogleTransactionInfo): TransactionRequest {
        val productDetails = transactionInfo.productDetails
        val purchase = transactionInfo.purchase
        return TransactionRequest(
            amount = "%.2f".format(productDetails.findBasePlanPhase()?.getFormattedPriceValue()),
            currencyCode = productDetails.getProductCurrencyCode(),
            appId = StoreState.appId,
            deviceId = DeviceInfo.deviceId ?: "",
            purchaseToken = purchase.purchaseToken,
            entitlementId = purchase.transactionIdentifier,
            purchaseSource = getTransactionSourceString(purchase.purchaseSource),
            skuId = purchase.skuUUID,
            description = purchase.localizedDescription,
            locale = parseLocale(productDetails),
            subscriptionInterval = getSubscriptionInterval(productDetails),
            purchaseStarted = purchase.purchaseInitiatedTimestamp.getFormattedDateStringDefaultFormat(),
            expires = purchase.expires?.time.getFormattedDateStringDefaultFormat(),
            deviceToken = Nami.refs.sessionRepository().session.token
        )
    }

    private fun sendTransactionLog(transactionInfo: TransactionInfo) {
        // In anonymous mode nothing is sent and nothing is queued for later.
        if (!NamiCustomerManager.inAnonymousMode()) {
            CoroutineScope(Dispatchers.IO).launch {
                Nami.refs.transactionUseCase.invoke {
                    flow {
                        // Because the when is an expression, it must cover every TransactionInfo
                        // subtype. Both branches submit with the API key and the session user id,
                        // which falls back to empty.
                        val result =
                            when (transactionInfo) {
                                is AmazonTransactionInfo -> {
                                    val transactionRequest = getAmazonTransactionRequest(transactionInfo)
                                    Nami.refs.api.submitTransaction(
                                        Nami.refs.apiKey,
                                        Nami.refs.sessionRepository().session.userId().orEmpty(),
                                        transactionRequest
                                    )
                                }

                                is GoogleTransactionInfo -> {
                                    val transactionRequest = getGoogleTransactionRequest(transactionInfo)
                                    Nami.refs.api.submitTransaction(
                                        Nami.refs.apiKey,
                                        Nami.refs.sessionRepository().session.userId().orEmpty(),
                                        transactionRequest
                                    )
                                }
                            }
                        // The flow emits exactly one result. After passing through adapt and the
                        // transaction use case, single() waits for that one value inside the IO
                        // coroutine.
                        emit(result)
                    }.adapt()
                }.single()
            }
        } else {
            NamiLogger.debug("Skipping transaction post - anonymous mode")
        }
    }
}
