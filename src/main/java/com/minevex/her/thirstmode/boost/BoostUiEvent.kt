/*
 * Defines one-off boost screen signals, each a data-less singleton; the sealed class lets a `when`
 * over them be exhaustive.
 */
package com.minevex.her.thirstmode.boost

sealed class BoostUiEvent {
    data object NavigateToBoostPaywall : BoostUiEvent()
    data object ShowGenericError : BoostUiEvent()
    data object ShowSuccessToast : BoostUiEvent()
    data object ShowIncognitoModeDialog : BoostUiEvent()
    data object DismissIncognitoModeDialog : BoostUiEvent()
}
