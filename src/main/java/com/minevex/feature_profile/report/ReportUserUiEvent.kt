package com.minevex.feature_profile.report

/**
 * Covers the one-off signals the report screen consumes: error or success snackbars, and closing.
 */
sealed class ReportUserUiEvent {
    data class ShowErrorSnackBar(val message: String? = null) : ReportUserUiEvent()
    data object ShowSuccessSnackBar: ReportUserUiEvent()
    data object Finish : ReportUserUiEvent()
}
