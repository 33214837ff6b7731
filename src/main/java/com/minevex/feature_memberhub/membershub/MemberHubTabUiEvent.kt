/*
 * Lists the one-off navigation, bottom-sheet, paywall and error actions that the member hub tab
 * can emit. Only DeepLinkToEditProfile carries data, a URI kept as a string; the rest are single
 * data object instances with no fields.
 */
package com.minevex.feature_memberhub.membershub

sealed class MemberHubTabUiEvent {
    data class DeepLinkToEditProfile(val stringUri: String) : MemberHubTabUiEvent()
    data object NavigateToEditProfile : MemberHubTabUiEvent()
    data object NavigateToSettings : MemberHubTabUiEvent()
    data object NavigateToPlatinum : MemberHubTabUiEvent()
    data object NavigateToGoldPaywall : MemberHubTabUiEvent()
    data object NavigateToFeed : MemberHubTabUiEvent()
    data object NavigateToAddFeeling : MemberHubTabUiEvent()
    data object ShowBoostBottomSheet : MemberHubTabUiEvent()
    data object ShowSuperLikeBottomSheet : MemberHubTabUiEvent()
    data object ShowSuperLikePaywall : MemberHubTabUiEvent()
    data object DisplayErrorTryAgain : MemberHubTabUiEvent()
}
