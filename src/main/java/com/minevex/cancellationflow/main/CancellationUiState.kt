/*
 * Holds the chosen option id, defaulting to -1 when nothing is selected.
 */
package com.minevex.cancellationflow.main

data class CancellationUiState(
    val selectedOption: Int = -1
)
