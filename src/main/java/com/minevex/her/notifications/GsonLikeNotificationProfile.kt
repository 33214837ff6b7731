/*
 * Converts a parsed like notification with nullable fields into a LikeNotificationProfile.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewProfile

data class GsonLikeNotificationProfile(
        val notification_id: Long?,
        val profile: GsonNewProfile?
) {
    fun toLikeNotificationProfile(): LikeNotificationProfile {
        // A missing id becomes 0 and a missing profile becomes NewProfile.EMPTY, so neither value
        // handed on is null.
        return LikeNotificationProfile(
                notification_id ?: 0L,
                profile?.toNewProfile() ?: NewProfile.EMPTY
        )
    }
}
