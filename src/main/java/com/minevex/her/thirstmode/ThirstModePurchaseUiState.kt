/*
 * Holds one immutable snapshot of the purchase screen; since every field is a val, changes go
 * through copy.
 */
package com.minevex.her.thirstmode

/**
 * Defaults mean nothing is loaded or selected.
 */
data class ThirstModePurchaseUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val thirstModeProducts: List<ThirstModeProducts> = listOf(),
    val selectedProduct: ThirstModeProducts? = null,
    val price: String = "",
    val duration: Int = 0,
    val animationStartX: Int = 0,
    val animationStartY: Int = 0,
    val origin: String = ""
)
