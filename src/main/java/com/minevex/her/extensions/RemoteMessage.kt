/*
 * Builds PushNotificationData from a Firebase message's string data map, parsing the numeric
 * fields and filling in defaults for missing ones.
 */
package com.minevex.her.extensions

import com.google.firebase.messaging.RemoteMessage
import com.minevex.her.models.notifications.PushNotificationData
import com.minevex.her.models.notifications.UnreadNotificationCounts

fun RemoteMessage.toPushNotificationData(): PushNotificationData {

    return PushNotificationData(
        title = data["title"],
        remoteUserId = data["user_id"]?.toLongOrNull() ?: 0L,
        messageId = data["message_id"]?.toLongOrNull() ?: 0L,
        unreadNotificationCounts = UnreadNotificationCounts(
            unreadNotifications = data["unread_notifications"]?.toIntOrNull(),
            unreadConversations = data["unread_conversations"]?.toIntOrNull(),
            unreadLikes = data["unread_likes"]?.toIntOrNull(),
            unreadLikeNotifications = data["unread_notifications_likes"]?.toIntOrNull(),
            unreadMatchNotifications = data["unread_notifications_matches"]?.toIntOrNull(),
            unreadCommunityNotifications = data["unread_notifications_communities"]?.toIntOrNull(),
            unreadEventsNotification = data["unread_notifications_events"]?.toIntOrNull()
        ),
        category = data["category"] ?: "",
        pushCategory = data["push_notification_category"] ?: "",
        message = data["message"] ?: "",
        target = data["target"] ?: "",
        data["her_push_id"]
    )
}
