/*
 * Holds the comments shown on screen and whether the loading dialog is visible.
 */
package com.minevex.feature_events.comments

data class EventCommentUiState(
    val eventComments: List<EventComment> = emptyList(),
    val isLoadingDialogVisible: Boolean = false
)
