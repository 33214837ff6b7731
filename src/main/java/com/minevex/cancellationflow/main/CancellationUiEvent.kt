/*
 * One-shot events for the cancellation screen, handled by CancellationActivity.
 */
package com.minevex.cancellationflow.main

sealed class CancellationUiEvent {
    data object NavigateToManageYourSubscription : CancellationUiEvent()
}
