/*
 * Copies unread notification counts into the current state's raw views and likes counters, keeping
 * other fields. A null counts object sets both counters to 0.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.her.models.notifications.UnreadNotificationCounts
import kotlinx.coroutines.flow.update

internal fun AllLikesViewModel.applyUnreadCounts(unreadNotificationCounts: UnreadNotificationCounts?) {
    _uiState.update { current ->
        current.copy(
            rawUnprocessedViewsCounter = unreadNotificationCounts?.unprocessedViews ?: 0,
            rawUnprocessedLikesCounter = unreadNotificationCounts?.unreadLikes ?: 0,
        )
    }
}
