package com.mirivan.api.request

import com.squareup.moshi.Json

/**
 * A Google Play purchase reported to Nami.
 */
data class TransactionRequest(
    @Json(name = "amount") val amount: String,
    @Json(name = "currency") val currencyCode: String?,
    @Json(name = "app_id") val appId: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "purchase_token") val purchaseToken: String?,
    @Json(name = "original_transaction_id") val entitlementId: String?,
    @Json(name = "source") val purchaseSource: String,
    @Json(name = "sku") val skuId: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "locale") val locale: String,
    @Json(name = "subscription_interval") val subscriptionInterval: String?,
    @Json(name = "purchase_date") val purchaseStarted: String?,
    @Json(name = "expires_date") val expires: String?,
    @Json(name = "device_token") val deviceToken: String?
)
