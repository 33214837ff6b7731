/*
 * Gson model for one premium feature set, with nullable lists of features and prices and an offer
 * expiry read from the offer_expiration_timestamp key.
 */
package com.minevex.her.premium

import com.google.gson.annotations.SerializedName

data class GsonPremiumProductsResponse(
    val id: Int?,
    val tier: String?,
    val name: String?,
    val desc: String?,
    val features: List<GsonPremiumProductsFeature>?,
    val prices: List<GsonPremiumProductsPrice>?,
    @SerializedName("offer_expiration_timestamp") val offer_expiration_timestamp_seconds: Long?
)
