/*
 * Screen state for the opt-in toggles, which start off until the stored user is read.
 */
package com.minevex.gdpr.marketingoptin

data class MarketingOptInUiState(
    val showTopProgressBar: Boolean = true,
    val enableMarketingToggle: Boolean = false,
    val enableEmailToggle: Boolean = false,
)
