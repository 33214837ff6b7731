package com.minevex.her.models.notifications

/**
 * The data of one push message.
 */
data class PushNotificationData(
    val title: String?,
    val remoteUserId: Long,
    val messageId: Long,
    val unreadNotificationCounts: UnreadNotificationCounts,
    val category: String,
    val pushCategory: String,
    val message: String,
    val target: String,
    val herPushId: String?
) {
    val isMessage: Boolean
        get() = category == "message"

    /**
     * Together with the herPushId tag it identifies the shown notification.
     */
    val herPushIntegerId: Int
        get() = herPushId.hashCode()
}
