package com.mirivan.internal

import com.mirivan.billing.NamiPurchase
import com.mirivan.paywall.NamiPurchaseSource
import com.mirivan.paywall.NamiSKU
import java.util.Date

/**
 * The analytics session open on the service, and the proxy purchase: a purchase recorded by the
 * SDK itself before the store lists it.
 */
internal object PurchaseHelper {
    @Volatile
    var sessionId: String? = null
    @Volatile
    var sessionStart: String? = null
    @Volatile
    var proxyPurchase: NamiPurchase? = null

    fun createProxyPurchase(
        skuId: String,
        entitlementId: String,
        paywallId: String?,
        namiSKU: NamiSKU,
        purchaseSource: NamiPurchaseSource,
        expires: Date?
    ) {
        NamiLogger.debug("Proxy purchase of $skuId for entitlement $entitlementId from paywall $paywallId")
        proxyPurchase = NamiPurchase(
            skuId = skuId,
            transactionIdentifier = null,
            namiSku = namiSKU,
            skuUUID = namiSKU.id,
            purchaseToken = PROXY_TOKEN,
            purchaseInitiatedTimestamp = System.currentTimeMillis(),
            expires = expires,
            purchaseSource = purchaseSource
        )
    }

    const val PROXY_TOKEN = "PROXY_TOKEN"
}
