/*
 * Reads a purchase reply from JSON and turns it into a PremiumStatus.
 */
package com.minevex.her.models.purchase

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.subscription.PremiumStatus

data class GsonPurchaseResponse(
    @SerializedName("premium_features") val premiumFeatures: List<Int>,
    val tier: String,
) {
    /**
     * Argument order is tier, then the feature list.
     */
    fun toPremiumStatus() = PremiumStatus(
        tier,
        premiumFeatures,
    )
}
