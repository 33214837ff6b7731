/*
 * Reporting screen state. The defaults give the first render: loading, list shown, no back button,
 * no text field.
 */
package com.minevex.her.feed.v3.reports

internal data class EmbeddedReportingUiState(
    val showBackButton: Boolean = false,
    val showRecyclerView: Boolean = true,
    val isLoading: Boolean = true,
    val showContentEditTextLayout: Boolean = false,
    val body: String = "",
    val title: String = "",
    val itemList: List<EmbeddedReportingItemUiState> = emptyList(),
)
