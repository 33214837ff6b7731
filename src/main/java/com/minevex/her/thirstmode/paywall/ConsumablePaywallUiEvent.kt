/*
 * Sealed set of events for the consumable paywall screen: show a super-like or boost paywall from
 * a product map plus SkuDetails, launch a purchase, show a generic error, or finish.
 */
package com.minevex.her.thirstmode.paywall

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.minevex.her.models.consumables.HerBoostProduct

sealed class ConsumablePaywallUiEvent {
    data class DisplaySuperLikePaywall(
        val products: HashMap<String, HerBoostProduct>,
        val skuDetails: List<SkuDetails>
    ) : ConsumablePaywallUiEvent()

    data class DisplayBoostPaywall(
        val userPhoto: String,
        val products: HashMap<String, HerBoostProduct>,
        val skuDetails: List<SkuDetails>
    ) : ConsumablePaywallUiEvent()

    /**
     * Carries the BillingClient itself, because starting a Play billing flow needs that client's
     * launchBillingFlow together with an Activity.
     */
    data class LaunchBillingFlow(
        val billingClient: BillingClient,
        val flowParams: BillingFlowParams
    ) : ConsumablePaywallUiEvent()

    data object ShowGenericError : ConsumablePaywallUiEvent()

    data object Finish : ConsumablePaywallUiEvent()
}
