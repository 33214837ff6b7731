/*
 * Defines, as a closed set, the one-off events for an event detail: navigation, sharing, bottom
 * sheets, dialogs, messages, chat section changes and calendar entries. Because the class is
 * sealed, a when over it can be exhaustive, so each added case must be handled in every such when.
 * Cases without data are singleton objects; the rest carry their values as data class fields,
 * which gives them value equality.
 */
package com.minevex.feature_events.detail

import com.minevex.feature_events.comments.EventComment

sealed class EventDetailUiEvent {
    data object NavigateToSeeAll : EventDetailUiEvent()
    data class NavigateToTickets(val ticketUri: String) : EventDetailUiEvent()
    data class NavigateToUserProfile(val userId: Long) : EventDetailUiEvent()
    data class ShareEvent(
        val title: String,
        val url: String,
    ) : EventDetailUiEvent()
    data object ShowActionMenuBottomSheet : EventDetailUiEvent()
    data object NavigateToMyOwnProfile : EventDetailUiEvent()
    data class AddEventChatSection(val eventComment: List<EventComment>) : EventDetailUiEvent()
    data object RemoveEventChatSection : EventDetailUiEvent()
    data object ShowReportOptionsBottomSheet : EventDetailUiEvent()
    data class ShowSuccessMessage(val message: String) : EventDetailUiEvent()
    data object OnCommentSent : EventDetailUiEvent()
    data object ShowIncognitoModeDialog : EventDetailUiEvent()
    data object DismissIncognitoModeDialog : EventDetailUiEvent()
    data object ShowGenericError : EventDetailUiEvent()
    data class AddToCalendar(
        val title: String,
        val description: String,
        val location: String,
        val startMillis: Long,
        val endMillis: Long,
    ) : EventDetailUiEvent()
}
