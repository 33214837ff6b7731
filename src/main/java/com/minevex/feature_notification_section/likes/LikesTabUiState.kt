/*
 * Holds the likes tab's render state as one immutable snapshot; every flag defaults to false and
 * both lists to empty.
 */
package com.minevex.feature_notification_section.likes

import com.minevex.her.models.notifications.LikeNotificationProfile

/**
 * As a data class, updates use copy and change only the named fields.
 */
data class LikesTabUiState(
    val isLoading: Boolean = false,
    val isOutOfLikes: Boolean = false,
    val isErrorState: Boolean = false,
    val isEmptyState: Boolean = false,
    val isEndOfPagination: Boolean = false,
    val showExpandedProfile: Boolean = false,
    val profiles: List<LikeNotificationProfile> = emptyList(),
    val skippedProfiles: List<LikeNotificationProfile> = emptyList()
)
