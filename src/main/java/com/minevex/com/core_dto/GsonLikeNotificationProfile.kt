/*
 * Wraps the id and profile of a like notification and converts them into a
 * LikeNotificationProfile.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewProfile

data class GsonLikeNotificationProfile(
    @SerializedName("notification_id") val notificationId: Long? = null,
    val profile: GsonNewProfile? = null
) {

    /**
     * A missing notification_id becomes 0L and a missing profile becomes NewProfile.EMPTY, so
     * neither field passes a null on.
     */
    @Deprecated("Deprecate https://tracker.example/browse/HA-9081")
    fun toLikeNotificationProfile() = LikeNotificationProfile(
        notificationId = notificationId ?: 0L,
        profile = profile?.toNewProfile() ?: NewProfile.EMPTY,
    )
}
