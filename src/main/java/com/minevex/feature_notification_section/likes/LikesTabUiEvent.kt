/*
 * Lists the one-off events the likes tab can emit, from back-stack changes and the spotlight sheet
 * to a match dialog, paywall or generic error.
 */
package com.minevex.feature_notification_section.likes

import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.subscription.KnownPremiumFeatures

sealed class LikesTabUiEvent {
    data object AddProfileFromBackStack : LikesTabUiEvent()
    data object RemoveProfileFromBackStack : LikesTabUiEvent()
    data object DisplaySpotlightQuarterSheetIfItIsAvailable : LikesTabUiEvent()
    data class ShowMatchDialog(val newMatch: NewMatch) : LikesTabUiEvent()
    /**
     * A null postPurchaseActionType shows the paywall with no follow-up action after purchase.
     */
    data class ShowPaywall(
        val origin: String,
        val knownPremiumFeature: KnownPremiumFeatures,
        val postPurchaseActionType: PostPurchaseActionType?
    ) : LikesTabUiEvent()

    data object ShowGenericError : LikesTabUiEvent()
}
