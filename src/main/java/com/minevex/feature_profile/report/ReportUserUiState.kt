package com.minevex.feature_profile.report

/**
 * Holds the report screen's state, which is only whether a request is running.
 */
data class ReportUserUiState(
    val isLoading: Boolean = false
)
