/*
 * Lists the one-off events the self-profile screen can emit: data objects signal actions without
 * payload, such as dialogs, navigation or a generic error, while the data classes carry values.
 */
package com.minevex.feature_profile.selfprofile.fragment

/**
 * Being sealed, a `when` over these events can be exhaustive without an else branch.
 */
sealed class SelfProfileUiEvent {
    data object ShowIncognitoModeDialog : SelfProfileUiEvent()
    data object ShowPendingVerificationDialog : SelfProfileUiEvent()
    data object DismissIncognitoModeDialog : SelfProfileUiEvent()
    data object NavigateToProfileCompletion : SelfProfileUiEvent()
    data object NavigateToInitialVerificationFlow : SelfProfileUiEvent()
    data object NavigateToRejectVerificationFlow : SelfProfileUiEvent()
    data object ShowGenericError : SelfProfileUiEvent()
    data object ShowShareMyOwnProfileDialog : SelfProfileUiEvent()
    data class NavigateToEvents(val id: Long) : SelfProfileUiEvent()
    data class NavigateToPosts(val id: Long, val name: String) : SelfProfileUiEvent()
}
