/*
 * Converts a parsed spotlight payload into NotificationsSpotlight, mapping each queued profile
 * through its own converter and passing icebreakers on as they are.
 */
package com.minevex.her.notifications

import com.minevex.her.models.meet.MatchIcebreaker
import com.minevex.her.models.notifications.NotificationsSpotlight

data class GsonNotificationsSpotlight(
    val queue_profiles: List<GsonLikeNotificationProfile>,
    val icebreakers: List<MatchIcebreaker>,
    val out_of_likes: Boolean?
) {
    /**
     * A missing out_of_likes flag is read as false.
     */
    fun toNotificationsSpotlight() = NotificationsSpotlight(
            queue_profiles.map { it.toLikeNotificationProfile() },
            icebreakers,
            out_of_likes ?: false
    )
}
