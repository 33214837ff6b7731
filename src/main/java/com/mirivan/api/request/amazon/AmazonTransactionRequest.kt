package com.mirivan.api.request.amazon

import com.squareup.moshi.Json

/**
 * An Amazon Appstore purchase reported to Nami.
 */
data class AmazonTransactionRequest(
    @Json(name = "app_id") val appId: String,
    @Json(name = "sku") val skuId: String?,
    @Json(name = "amount") val price: String,
    @Json(name = "marketplace") val marketplace: String,
    @Json(name = "amazon_user_id") val userId: String,
    @Json(name = "source") val purchaseSource: String,
    @Json(name = "session_token") val sessionToken: String?,
    @Json(name = "receipt_id") val transactionId: String
)
