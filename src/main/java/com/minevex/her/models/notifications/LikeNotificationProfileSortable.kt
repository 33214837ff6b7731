/*
 * Sortable form of LikeNotificationProfile: identity comes from notificationId alone, order comes
 * from the mutable orderIndex, and converting back drops the index.
 */
package com.minevex.her.models.notifications

import com.minevex.her.models.profiles.NewProfile

data class LikeNotificationProfileSortable(
    val notificationId: Long,
    val profile: NewProfile,
    var orderIndex: Int,
) : Comparable<LikeNotificationProfileSortable> {

    fun toLikeNotificationProfile(): LikeNotificationProfile =
        LikeNotificationProfile(
            notificationId = notificationId,
            profile = profile,
        )

    /**
     * Profile and orderIndex are ignored, so two entries with the same notificationId are equal
     * and collapse in hash sets even if their profiles differ; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LikeNotificationProfileSortable) return false
        return other.notificationId == this.notificationId
    }

    override fun hashCode(): Int {
        return notificationId.hashCode()
    }

    /**
     * Ascending by orderIndex: this at 2 against one at 5 gives -1. It compares rather than
     * subtracts, so large indices cannot overflow.
     */
    override fun compareTo(nextLikeNotificationProfileSortable: LikeNotificationProfileSortable): Int {
        val nextOrder = nextLikeNotificationProfileSortable.orderIndex
        val currentOrder = this.orderIndex
        return when {
            nextOrder == currentOrder -> 0
            nextOrder < currentOrder -> 1
            else -> -1
        }
    }
}
