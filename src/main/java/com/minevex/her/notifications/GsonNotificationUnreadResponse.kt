package com.minevex.her.notifications

/**
 * Each count stays null when its key is absent from the response.
 */
data class GsonNotificationUnreadResponse(
    val unread_conversations: Int?,
    val unread_likes: Int?,
    val unread_notifications: Int?
)
