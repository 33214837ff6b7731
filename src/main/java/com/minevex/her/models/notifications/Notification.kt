/*
 * One notification as the app holds it: text, image and target strings, a profile stub, a receive
 * time, a parsed type, and unread and visibility flags.
 */
package com.minevex.her.models.notifications

import com.minevex.her.models.feed.ProfileStub

data class Notification(
    val actionImage: String,
    val actionTarget: String,
    val actionText: String,
    val brandImage: String,
    val id: Long,
    val itemId: Int,
    val itemType: String,
    val mainTarget: String,
    val mainText: String,
    val profile: ProfileStub,
    val receivedAt: Long,
    val type: NotificationType,
    val unread: Boolean,
    val isVisible: Boolean
) {
    companion object {
        /**
         * Placeholder with blank strings, zero id, item id and time, ProfileStub.none() and type
         * OTHER; it is marked read but still visible.
         */
        val EMPTY: Notification = Notification(
            actionImage = "",
            actionTarget = "",
            actionText = "",
            brandImage = "",
            id = 0,
            itemId = 0,
            itemType = "",
            mainTarget = "",
            mainText = "",
            profile = ProfileStub.none(),
            receivedAt = 0,
            type = NotificationType.OTHER,
            unread = false,
            isVisible = true
        )
    }
}
