/*
 * Suspending notification fetches for match, like-profile, like spotlight and community lists,
 * each wrapped in a Result, plus rewinding a spotlight notification.
 */
package com.minevex.corecontracts.notification

import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationsSpotlight

interface NotificationRepository {
    /**
     * Both arguments default to null, so callers may pass neither.
     */
    suspend fun getMatchNotifications(
        beforeNotificationId: Long? = null,
        limit: Int? = null
    ): Result<List<Notification>>

    suspend fun getLikeProfileNotifications(
        userId: Int? = null
    ): Result<List<LikeNotificationProfile>>

    /**
     * Unlike the list fetches, returns a single NotificationsSpotlight, and also takes an optional
     * userId.
     */
    suspend fun getLikeNotificationsSpotlight(
        beforeNotificationId: Long? = null,
        limit: Int? = null,
        userId: Int? = null
    ): Result<NotificationsSpotlight>

    suspend fun getCommunityNotifications(
        beforeNotificationId: Long? = null,
        limit: Int? = null
    ): Result<List<Notification>>

    /**
     * Needs a concrete notificationId, and Result<Unit> carries only success or failure.
     */
    suspend fun rewindNotificationSpotlight(
        notificationId: Long
    ): Result<Unit>

}
