/*
 * Carries the notifications spotlight payload as Gson parses it, with JSON keys mapped to Kotlin
 * names, and converts it into the domain NotificationsSpotlight.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.meet.MatchIcebreaker
import com.minevex.her.models.notifications.NotificationsSpotlight

data class GsonNotificationsSpotlight(
    @SerializedName("queue_profiles") val queueProfiles: List<GsonLikeNotificationProfile>,
    val icebreakers: List<MatchIcebreaker>,
    @SerializedName("out_of_likes") val outOfLikes: Boolean?
) {

    /**
     * A null out_of_likes becomes false, each queue profile is converted one by one, and
     * icebreakers are already domain objects, so they pass through unchanged.
     */
    @Deprecated("Deprecate https://tracker.example/browse/HA-9081")
    fun toNotificationsSpotlight(): NotificationsSpotlight =
        NotificationsSpotlight(
            queueProfiles.map { it.toLikeNotificationProfile() },
            icebreakers,
            outOfLikes ?: false
        )
}
