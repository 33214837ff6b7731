/*
 * Implements NotificationDataSource by forwarding each call to a NotificationService built by the
 * injected ServiceFactory. Every method first gets a service through getService. It then passes
 * its arguments through unchanged and returns the service's result as it is. The paging arguments
 * beforeNotificationId and limit are nullable and forwarded without defaults or checks. Apart from
 * the factory, the class holds no state.
 */
package com.minevex.core_network.datasources.notification

import com.minevex.com.core_dto.GsonLikeNotificationProfile
import com.minevex.com.core_dto.GsonNotificationId
import com.minevex.com.core_dto.GsonNotificationsResponse
import com.minevex.com.core_dto.GsonNotificationsSpotlight
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.NotificationService
import javax.inject.Inject

class NotificationDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : NotificationDataSource {
    /**
     * This runs once per request, so each method asks the factory again; whether that gives a
     * cached instance is up to ServiceFactory.
     */
    private suspend fun getService(): NotificationService {
        return serviceFactory.create(NotificationService::class.java)
    }

    override suspend fun getLikeNotificationsSpotlight(
        beforeNotificationId: Long?,
        limit: Int?
    ): GsonNotificationsSpotlight {
        return getService().getLikeNotificationsSpotlight(beforeNotificationId, limit)
    }

    override suspend fun getMatchNotifications(
        beforeNotificationId: Long?,
        limit: Int?
    ): List<GsonNotificationsResponse> {
        return getService().getMatchNotifications(beforeNotificationId, limit)
    }

    override suspend fun getCommunityNotifications(
        beforeNotificationId: Long?,
        limit: Int?
    ): List<GsonNotificationsResponse> {
        return getService().getCommunityNotifications(beforeNotificationId, limit)
    }

    override suspend fun getLikeProfileNotifications(userId: Int?): List<GsonLikeNotificationProfile> {
        return getService().getLikeProfileNotifications(userId)
    }

    override suspend fun rewindNotificationSpotlight(notification: GsonNotificationId) {
        // Nothing is returned, and there is no try/catch, so any exception from the service call
        // reaches the caller.
        getService().rewindNotificationSpotlight(notification)
    }
}
