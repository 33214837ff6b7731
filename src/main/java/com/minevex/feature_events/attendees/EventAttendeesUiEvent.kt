/*
 * One-off actions the attendees screen can emit: showing or dismissing the incognito dialog,
 * opening a ticket or a profile, and showing a generic error.
 */
package com.minevex.feature_events.attendees

import com.minevex.her.models.profiles.NewProfile

sealed class EventAttendeesUiEvent {
    data object ShowIncognitoModeDialog : EventAttendeesUiEvent()
    data object DismissIncognitoModeDialog : EventAttendeesUiEvent()
    data class NavigateToTicket(val ticketUri: String) : EventAttendeesUiEvent()
    data class NavigateToProfile(val profile: NewProfile) : EventAttendeesUiEvent()
    data object ShowGenericError : EventAttendeesUiEvent()
}
