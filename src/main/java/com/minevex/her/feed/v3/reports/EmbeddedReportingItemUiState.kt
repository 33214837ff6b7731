/*
 * One report option row: its id keys diffing and its text is displayed.
 */
package com.minevex.her.feed.v3.reports

internal class EmbeddedReportingItemUiState(
    val id: Int,
    val text: String
)
