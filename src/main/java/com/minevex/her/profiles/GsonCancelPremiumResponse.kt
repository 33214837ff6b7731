/*
 * Holds a cancel-premium reply; Gson fills `applePromOffer` from its annotated JSON key.
 */
package com.minevex.her.profiles

import com.google.gson.annotations.SerializedName

data class GsonCancelPremiumResponse(
    @SerializedName("apple_promo_offer")
    val applePromOffer: String,
    val intent: String
)
