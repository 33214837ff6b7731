/*
 * Relays paywall purchase actions to collectors as a one-shot event stream. With replay at zero, a
 * collector sees only actions emitted after it subscribes.
 */
package com.minevex.her.premium

import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.her.models.billing.PostPurchaseActionType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class PostPurchaseNotifierImpl @Inject constructor() : PostPurchaseNotifier {

    /**
     * The one-slot buffer lets emit return without waiting while a collector is still busy with
     * the previous action.
     */
    private val _onPaywallPostPurchase = MutableSharedFlow<PostPurchaseActionType>(replay = 0, extraBufferCapacity = 1)
    override val onPaywallPostPurchase: SharedFlow<PostPurchaseActionType> = _onPaywallPostPurchase

    /**
     * Notification of when a new purchase has been made.
     */
    override suspend fun notifyNewPaywallPurchase(postPurchaseAction: PostPurchaseActionType) {
        // With no active collectors, emit returns at once and the action is dropped.
        _onPaywallPostPurchase.emit(postPurchaseAction)
    }
}
