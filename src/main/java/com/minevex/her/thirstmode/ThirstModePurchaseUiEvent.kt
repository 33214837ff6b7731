/*
 * Lists each one-shot action for the thirst mode purchase screen: creating or closing it
 * (optionally animated from start coordinates), showing errors, navigating, launching billing,
 * updating the user's boosts and sending analytics. Because the class is sealed, a when over these
 * events can cover every case without an else branch.
 */
package com.minevex.her.thirstmode

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.minevex.her.models.consumables.ActivateBoostResponse

sealed class ThirstModePurchaseUiEvent {
    object CloseScreen : ThirstModePurchaseUiEvent()
    object CreateScreen : ThirstModePurchaseUiEvent()
    /**
     * Coordinates mark where the closing animation starts.
     */
    data class CloseScreenWithAnimation(
        val animationStartX: Int,
        val animationStartY: Int
    ) : ThirstModePurchaseUiEvent()

    data class CreateScreenAndAnimate(
        val animationStartX: Int,
        val animationStartY: Int
    ) : ThirstModePurchaseUiEvent()

    object ShowAnimationAndFinish : ThirstModePurchaseUiEvent()
    object ShowGenericError : ThirstModePurchaseUiEvent()
    object ShowPurchaseError : ThirstModePurchaseUiEvent()
    object AnimatePurchaseButtonAndText : ThirstModePurchaseUiEvent()
    object NavigateToMeet : ThirstModePurchaseUiEvent()
    /**
     * Launching billing also needs an Activity, which this event does not carry, so the receiver
     * calls launchBillingFlow itself with these params.
     */
    data class LaunchBillingFlow(
        val billingClient: BillingClient,
        val params: BillingFlowParams
    ) : ThirstModePurchaseUiEvent()

    data class UpdateUser(val activeBoosts: ActivateBoostResponse) : ThirstModePurchaseUiEvent()

    data class TrackEventWhenScreenIsOpen(val origin: String) : ThirstModePurchaseUiEvent()
    data class TrackEventWhenUserTapsOnPurchase(val origin: String, val productId: String) :
        ThirstModePurchaseUiEvent()

    data class TrackEventWhenPurchaseIsAcknowledged(val origin: String, val productId: String) :
        ThirstModePurchaseUiEvent()
}
