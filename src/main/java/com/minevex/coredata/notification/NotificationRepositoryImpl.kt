/*
 * Loads like, match, community and like-profile notifications, and rewinds a spotlight
 * notification, through NotificationDataSource, converting responses to domain models with
 * NotificationMapper. Each method passes its block and the injected io dispatcher to
 * runSuspendableSafeCall and returns the Result that call produces.
 */
package com.minevex.coredata.notification

import com.minevex.com.core_dto.GsonNotificationId
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.notification.NotificationDataSource
import com.minevex.corecontracts.notification.NotificationRepository
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationsSpotlight
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import runners.runSuspendableSafeCall

class NotificationRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val notificationDataSource: NotificationDataSource
) : NotificationRepository {

    override suspend fun getLikeNotificationsSpotlight(
        beforeNotificationId: Long?,
        limit: Int?,
        userId: Int?
    ): Result<NotificationsSpotlight> = runSuspendableSafeCall(io) {
        // Both the cursor and the page size are forwarded unchanged, so null values reach the data
        // source as null.
        val response = notificationDataSource.getLikeNotificationsSpotlight(
            beforeNotificationId = beforeNotificationId,
            limit = limit
        )
        // with(NotificationMapper) brings the mapper's extension functions into scope, so the
        // whole response becomes one NotificationsSpotlight.
        with(NotificationMapper) { response.toNotificationSpotlight() }
    }

    override suspend fun getMatchNotifications(
        beforeNotificationId: Long?,
        limit: Int?
    ): Result<List<Notification>> = runSuspendableSafeCall(io) {
        // Each element of the returned collection goes through toNotifications, so the list keeps
        // the order the data source gave.
        notificationDataSource.getMatchNotifications(
            beforeNotificationId = beforeNotificationId,
            limit = limit
        ).map { with(NotificationMapper) { it.toNotifications() } }
    }

    override suspend fun getCommunityNotifications(
        beforeNotificationId: Long?,
        limit: Int?
    ): Result<List<Notification>> = runSuspendableSafeCall(io) {
        notificationDataSource.getCommunityNotifications(
            beforeNotificationId = beforeNotificationId,
            limit = limit
        ).map { with(NotificationMapper) { it.toNotifications() } }
    }

    override suspend fun getLikeProfileNotifications(userId: Int?): Result<List<LikeNotificationProfile>> = runSuspendableSafeCall(io) {
        // Here userId is forwarded, and each returned element becomes LikeNotificationProfile
        // models through the mapper.
        notificationDataSource.getLikeProfileNotifications(userId = userId).map {
            with(NotificationMapper) { it.toLikeNotificationProfiles() }
        }
    }

    override suspend fun rewindNotificationSpotlight(notificationId: Long): Result<Unit> = runSuspendableSafeCall(io) {
        // The id is wrapped in a GsonNotificationId request object, and the call's Unit result
        // becomes Result<Unit>.
        notificationDataSource.rewindNotificationSpotlight(
            GsonNotificationId(
                notificationId = notificationId
            )
        )
    }
}
