/*
 * Pairs a notification with whether its action is in progress, shown as a spinner.
 */
package com.minevex.her.feed.communitynotifications

import com.minevex.her.models.notifications.Notification

data class NotificationItemUiState(
    val notification: Notification,
    val isLoading: Boolean = false
)
