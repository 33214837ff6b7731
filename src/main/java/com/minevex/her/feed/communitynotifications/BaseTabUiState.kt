/*
 * Immutable snapshot of a notification tab: its items, screen state and unread counts. It starts
 * with no items, in the loading state.
 */
package com.minevex.her.feed.communitynotifications

import com.minevex.her.models.notifications.UnreadNotificationCounts

data class BaseTabUiState(
    val items: List<NotificationItemUiState> = emptyList(),
    val screenState: BaseTabScreenState = BaseTabScreenState.LOADING,
    val unreadCounts: UnreadNotificationCounts = UnreadNotificationCounts()
)
