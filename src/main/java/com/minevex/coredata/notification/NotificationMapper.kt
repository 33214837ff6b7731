/*
 * Turns nullable Gson notification responses into domain notification models, filling absent
 * fields with defaults. Nested objects go through their own converters: the spotlight maps each
 * queued entry through toLikeNotificationProfiles. Callers need NotificationMapper in scope to use
 * these extensions.
 */
package com.minevex.coredata.notification

import com.minevex.com.core_dto.GsonLikeNotificationProfile
import com.minevex.com.core_dto.GsonNotificationsResponse
import com.minevex.com.core_dto.GsonNotificationsSpotlight
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationType
import com.minevex.her.models.notifications.NotificationsSpotlight
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfile

object NotificationMapper {

    /**
     * Arguments are positional, so their order must match Notification's constructor. A null
     * profile becomes ProfileStub.none(), a null type becomes OTHER, and a null isVisible becomes
     * false.
     */
    fun GsonNotificationsResponse.toNotifications(): Notification {
        return Notification(
            actionImage.orDefault(),
            actionTarget.orDefault(),
            actionText.orDefault(),
            brandImage.orDefault(),
            id.orDefault(),
            itemId.orDefault(),
            itemType.orDefault(),
            mainTarget.orDefault(),
            mainText.orDefault(),
            profile?.toProfileStub() ?: ProfileStub.none(),
            receivedAt.orDefault(),
            type?.let { NotificationType.fromTypeString(it) } ?: NotificationType.OTHER,
            unread.orDefault(),
            isVisible ?: false
        )
    }

    /**
     * For example, a response with a null id and a null profile maps to
     * LikeNotificationProfile(0L, NewProfile.EMPTY).
     */
    fun GsonLikeNotificationProfile.toLikeNotificationProfiles(): LikeNotificationProfile {
        return LikeNotificationProfile(
            notificationId ?: 0L,
            profile?.toNewProfile() ?: NewProfile.EMPTY
        )
    }

    /**
     * Queue order is kept, icebreakers pass through unchanged, and a missing outOfLikes reads as
     * false.
     */
    fun GsonNotificationsSpotlight.toNotificationSpotlight(): NotificationsSpotlight {
        return NotificationsSpotlight(
            queueProfiles.map { it.toLikeNotificationProfiles() },
            icebreakers,
            outOfLikes ?: false
        )
    }
}
