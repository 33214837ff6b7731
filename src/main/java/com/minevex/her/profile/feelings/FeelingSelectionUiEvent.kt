/*
 * Closed set of three screen events, each a data object with one instance.
 */
package com.minevex.her.profile.feelings

sealed class FeelingSelectionUiEvent {
    data object DisplayErrorTryAgain : FeelingSelectionUiEvent()
    data object DisplayErrorAndFinish : FeelingSelectionUiEvent()
    data object DismissWithSuccess : FeelingSelectionUiEvent()
}
