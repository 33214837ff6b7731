/*
 * Declares a SharedFlow of post-purchase actions alongside a suspend call that takes one such
 * action.
 */
package com.minevex.corecontracts.billing

import kotlinx.coroutines.flow.SharedFlow

interface PostPurchaseNotifier {
    val onPaywallPostPurchase: SharedFlow<com.minevex.her.models.billing.PostPurchaseActionType>
    suspend fun notifyNewPaywallPurchase(postPurchaseAction: com.minevex.her.models.billing.PostPurchaseActionType)
}
