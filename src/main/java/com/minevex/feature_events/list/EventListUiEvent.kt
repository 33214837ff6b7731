/*
 * Navigation requests sent once to the screen; the detail and attendee cases carry an event id.
 */
package com.minevex.feature_events.list

sealed class EventListUiEvent {
    data object NavigateToEventComposer : EventListUiEvent()
    data class NavigateToEventDetail(val eventId: Int) : EventListUiEvent()
    data class NavigateToAttendeeList(val socialEventId: Int) :
        EventListUiEvent()
}
