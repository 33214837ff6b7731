/*
 * Suspends to send the rewind-paywall navigation event through _uiEvent.
 */
package com.minevex.feature_alllikes.alllikes

internal suspend fun AllLikesViewModel.sendRewindPaywallEvent() {
    _uiEvent.send(AllLikesUiEvent.NavigateToRewindPaywall)
}
