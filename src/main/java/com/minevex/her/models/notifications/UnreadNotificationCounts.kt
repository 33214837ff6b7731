package com.minevex.her.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Unread counters as the API and the push payloads send them. A null counter was not sent, which
 * differs from zero.
 */
data class UnreadNotificationCounts(
    @SerializedName("unread_notifications") val unreadNotifications: Int? = null,
    @SerializedName("unread_conversations") val unreadConversations: Int? = null,
    @SerializedName("unread_likes") val unreadLikes: Int? = null,
    @SerializedName("unread_notifications_likes") val unreadLikeNotifications: Int? = null,
    @SerializedName("unread_notifications_matches") val unreadMatchNotifications: Int? = null,
    @SerializedName("unread_notifications_communities") val unreadCommunityNotifications: Int? = null,
    @SerializedName("unread_notifications_events") val unreadEventsNotification: Int? = null,
    @SerializedName("unprocessed_views") val unprocessedViews: Int? = null
)
