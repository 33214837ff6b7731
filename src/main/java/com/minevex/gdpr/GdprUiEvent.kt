/*
 * Sealed set of one-off events the view model emits for GdprActivity to act on.
 */
package com.minevex.gdpr

sealed class GdprUiEvent {
    object NavigateToLogin : GdprUiEvent()
    object NavigateToMain: GdprUiEvent()
    object NavigateToPrivacy : GdprUiEvent()
    object NavigateToTerms : GdprUiEvent()
    data class ShowCmpConsentDialog(val isConsenting: Boolean): GdprUiEvent()
}
