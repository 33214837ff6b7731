/*
 * Holds an event detail's display state as one value with read-only properties; defaults mean
 * nothing loaded, no error, and a twenty-line description limit.
 */
package com.minevex.feature_events.detail

data class EventDetailUIState(
    val isLoading: Boolean = false,
    val isLoadingDialogVisible: Boolean = false,
    val isError: Boolean = false,
    val descriptionMaxLines: Int = MAX_LINES,
    val eventDetail: EventDetail = EventDetail(),
) {

    companion object {
        private const val MAX_LINES = 20
    }
}
