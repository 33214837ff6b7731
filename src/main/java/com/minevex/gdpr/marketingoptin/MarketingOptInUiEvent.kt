/*
 * One-off signals from the opt-in view model: show or hide loading, show a retry error, or go to
 * main.
 */
package com.minevex.gdpr.marketingoptin

sealed class MarketingOptInUiEvent {
    data object ShowGenericTryAgain : MarketingOptInUiEvent()
    data object NavigateToMain : MarketingOptInUiEvent()
    data object DisplayLoading : MarketingOptInUiEvent()
    data object HideLoading : MarketingOptInUiEvent()
}
