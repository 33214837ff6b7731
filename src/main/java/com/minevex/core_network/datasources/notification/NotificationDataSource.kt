/*
 * Declares suspend calls for notification feeds. The community, match and like-spotlight calls
 * take an optional cursor id and page size. One call rewinds a spotlight notification, and another
 * lists like-profile notifications for an optional user. Unlike likeProfile, these return the DTOs
 * directly rather than wrapping them in NetworkResult.
 */
package com.minevex.core_network.datasources.notification

import com.minevex.com.core_dto.GsonLikeNotificationProfile
import com.minevex.com.core_dto.GsonNotificationId
import com.minevex.com.core_dto.GsonNotificationsResponse
import com.minevex.com.core_dto.GsonNotificationsSpotlight

interface NotificationDataSource {
    suspend fun getCommunityNotifications(
        beforeNotificationId: Long? = null,
        limit: Int? = null
    ): List<GsonNotificationsResponse>

    suspend fun getMatchNotifications(
        beforeNotificationId: Long? = null,
        limit: Int? = null
    ): List<GsonNotificationsResponse>

    suspend fun getLikeNotificationsSpotlight(
        beforeNotificationId: Long? = null,
        limit: Int? = null
    ): GsonNotificationsSpotlight

    suspend fun rewindNotificationSpotlight(notification: GsonNotificationId)

    suspend fun getLikeProfileNotifications(userId: Int? = null): List<GsonLikeNotificationProfile>
}
