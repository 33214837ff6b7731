/*
 * Pairs a like notification's id with its profile, and converts it into the sortable form, where
 * an explicit index sets the order.
 */
package com.minevex.her.models.notifications

import com.minevex.her.models.profiles.NewProfile

data class LikeNotificationProfile(
    val notificationId: Long,
    val profile: NewProfile,
) {
    /**
     * Without an argument every converted item gets index 0 and so sorts as equal.
     */
    fun toLikeNotificationProfileSortable(orderIndex: Int = 0): LikeNotificationProfileSortable {
        return LikeNotificationProfileSortable(
            notificationId = notificationId,
            profile = profile,
            orderIndex = orderIndex,
        )
    }
}
