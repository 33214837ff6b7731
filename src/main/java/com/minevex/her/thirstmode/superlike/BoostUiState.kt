/*
 * Holds the count of remaining consumables, zero by default.
 */
package com.minevex.her.thirstmode.superlike

data class BoostUiState(
    val remainingConsumables: Int = 0
)
