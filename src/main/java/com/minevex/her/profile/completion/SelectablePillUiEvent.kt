/*
 * One-off outcomes the sheet sends: close quietly, close with success, or retry.
 */
package com.minevex.her.profile.completion

sealed class SelectablePillUiEvent {
    data object DismissSilently : SelectablePillUiEvent()
    data object DismissWithSuccessSnackbar : SelectablePillUiEvent()
    data object ShowErrorTryAgain : SelectablePillUiEvent()
}
