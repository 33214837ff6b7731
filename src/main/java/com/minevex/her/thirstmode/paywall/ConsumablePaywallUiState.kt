/*
 * Consumable paywall screen state; defaults mean paywall type NONE, not loading, and no error.
 */
package com.minevex.her.thirstmode.paywall

import com.minevex.coreui.navigator.model.ConsumablePaywallType

data class ConsumablePaywallUiState(
    val paywallType: ConsumablePaywallType = ConsumablePaywallType.NONE,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
