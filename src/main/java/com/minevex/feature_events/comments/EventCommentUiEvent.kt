/*
 * Enumerates one-off events the comments screen raises: report and delete prompts, a sent
 * confirmation, a generic error and navigation.
 */
package com.minevex.feature_events.comments

sealed class EventCommentUiEvent {
    data class ShowReportComment(val position: Int) : EventCommentUiEvent()
    data class ShowDeleteMyOwnComment(val position: Int) : EventCommentUiEvent()
    data object OnCommentSent : EventCommentUiEvent()
    data object ShowGenericError : EventCommentUiEvent()
    data class NavigateToImageGallery(val image: String) : EventCommentUiEvent()
    data object NavigateToMyOwnProfile : EventCommentUiEvent()
    /**
     * Opens another user's profile by id, while the user's own profile has a separate object.
     */
    data class NavigateToUserProfile(val userId: Long) : EventCommentUiEvent()
}
