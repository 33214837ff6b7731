/*
 * Sealed set of one-off screen events, covering dialogs to show or dismiss and screens to open, so
 * a `when` over it must handle every case.
 */
package com.minevex.feature_memberhub.selfprofile.fragment

sealed class SelfProfileUiEvent {
    data object ShowShareMyOwnProfileDialog : SelfProfileUiEvent()
    data object ShowPendingVerificationDialog : SelfProfileUiEvent()

    //Incognito
    data object ShowIncognitoModeDialog : SelfProfileUiEvent()
    data object DismissIncognitoModeDialog : SelfProfileUiEvent()

    //Navigation
    data object NavigateToProfileCompletion : SelfProfileUiEvent()
    data object NavigateToInitialVerificationFlow : SelfProfileUiEvent()
    data object NavigateToRejectVerificationFlow : SelfProfileUiEvent()
    /**
     * Posts navigation carries a name besides the id, while events navigation carries only the id.
     */
    data class NavigateToPosts(val id: Long, val name: String): SelfProfileUiEvent()
    data class NavigateToEvents(val id: Long): SelfProfileUiEvent()
}
