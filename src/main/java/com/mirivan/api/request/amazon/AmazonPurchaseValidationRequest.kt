package com.mirivan.api.request.amazon

import com.squareup.moshi.Json

/**
 * An Amazon Appstore receipt sent to Nami for validation.
 */
data class AmazonPurchaseValidationRequest(
    @Json(name = "localized_price") val pricePointLocalizedPrice: String,
    @Json(name = "marketplace") val marketPlace: String,
    @Json(name = "device_id") val deviceId: String?,
    @Json(name = "receipt_id") val receiptId: String,
    @Json(name = "amazon_user_id") val userId: String
)
