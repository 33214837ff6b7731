/*
 * Snapshot of the event list screen; each update replaces it whole.
 */
package com.minevex.feature_events.list

data class EventListUIState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,
    val socialEvents: List<SocialEvent> = emptyList(),
)
