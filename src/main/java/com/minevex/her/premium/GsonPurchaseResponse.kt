/*
 * Holds a Gson-parsed purchase response; toPremiumStatus passes its tier and feature ids into
 * PremiumStatus.
 */
package com.minevex.her.premium

import com.minevex.her.models.subscription.PremiumStatus

data class GsonPurchaseResponse(
    val premium_features: List<Int>,
    val tier: String
) {
    fun toPremiumStatus(): PremiumStatus {
        return PremiumStatus(
            tier,
            premium_features
        )
    }
}
