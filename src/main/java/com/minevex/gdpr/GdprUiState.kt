/*
 * Holds the GDPR screen's UI state, with the top progress bar shown by default.
 */
package com.minevex.gdpr

data class GdprUiState(
        val showTopProgressBar: Boolean = true
) {
}
