/*
 * Gson price entry for one premium product, which toPremiumProduct turns into the PremiumProduct
 * model by replacing each null field through orDefault.
 */
package com.minevex.her.premium

import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.PremiumProduct

data class GsonPremiumProductsPrice(
    val duration: Int?,
    val name: String?,
    val play_store_id: String?,
    val show_discount: Boolean?,
    val trial_duration: Int?,
    val callout_text: String?
) {

    fun toPremiumProduct(): PremiumProduct {
        // Each snake_case JSON field maps to exactly one camelCase PremiumProduct argument, and
        // none are dropped or combined.
        return PremiumProduct(
            name = name.orDefault(),
            duration = duration.orDefault(),
            playStoreId = play_store_id.orDefault(),
            showDiscount = show_discount.orDefault(),
            trialDuration = trial_duration.orDefault(),
            calloutText = callout_text.orDefault()
        )
    }
}
