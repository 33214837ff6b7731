/*
 * Gson model for the premium offerings payload: an optional offer expiry plus a list of feature
 * sets.
 */
package com.minevex.her.premium

import com.google.gson.annotations.SerializedName

data class GsonPremiumOfferings(
    @SerializedName("offer_expiration_timestamp") val offer_expiration_timestamp_seconds: Long?,
    val premium_feature_sets: List<GsonPremiumProductsResponse>
)
