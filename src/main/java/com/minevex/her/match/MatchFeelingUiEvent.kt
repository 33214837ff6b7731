/*
 * One-shot outcomes the view model emits after a first-message send.
 */
package com.minevex.her.match

sealed class MatchFeelingUiEvent {
    data object DismissWithSuccess : MatchFeelingUiEvent()
    data object DisplayErrorTryAgain : MatchFeelingUiEvent()
}
