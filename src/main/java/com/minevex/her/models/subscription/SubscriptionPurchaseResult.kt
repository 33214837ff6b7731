/*
 * Carries the outcome of a subscription purchase, with each field mapped by Gson from a snake_case
 * JSON name.
 */
package com.minevex.her.models.subscription

import com.google.gson.annotations.SerializedName

/**
 * When constructed in Kotlin, omitted ids stay null and the currency defaults to a dollar sign.
 */
class SubscriptionPurchaseResult(
    @SerializedName("is_successful") val isSuccessful: Boolean,
    @SerializedName("sku") val sku: String,
    @SerializedName("external_id") val externalId: String? = null,
    @SerializedName("transaction_id") val transactionID: String? = null,
    @SerializedName("price") val price: String = "",
    @SerializedName("currency") val currency: String = "$"
)
