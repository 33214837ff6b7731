/*
 * Attendees screen state: both flags start false, and an event is always required.
 */
package com.minevex.feature_events.attendees

import com.minevex.her.models.feed.FeedEvent

data class EventAttendeesUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val event: FeedEvent
)
