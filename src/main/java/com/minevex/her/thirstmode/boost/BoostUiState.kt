/*
 * Immutable boost screen state whose defaults mean idle, no consumables, no timer.
 */
package com.minevex.her.thirstmode.boost

data class BoostUiState(
    val isLoading: Boolean = false,
    val remainingConsumables: Int = 0,
    val isBoostActive: Boolean = false,
    val boostTimer: Pair<Long, Long>? = null
)
