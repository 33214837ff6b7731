/*
 * Retrofit contract reading notification feeds: community, match and like-spotlight pages, the
 * profiles behind like notifications, and rewinding one spotlight notification. The paginated
 * calls share before_notification_id and limit, and because bodies are returned directly, non-2xx
 * replies throw HttpException.
 */
package com.minevex.core_network.services

import com.minevex.com.core_dto.GsonLikeNotificationProfile
import com.minevex.com.core_dto.GsonNotificationId
import com.minevex.com.core_dto.GsonNotificationsResponse
import com.minevex.com.core_dto.GsonNotificationsSpotlight
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationService {

    /**
     * Null parameters are omitted from the query, so a bare call sends no paging values; passing
     * 500 and 20 sends ?before_notification_id=500&limit=20.
     */
    @GET("/v4/notifications/communities")
    suspend fun getCommunityNotifications(
        @Query("before_notification_id") beforeNotificationId: Long? = null,
        @Query("limit") limit: Int? = null
    ): List<GsonNotificationsResponse>

    @GET("/v4/notifications/likes/profiles")
    suspend fun getLikeProfileNotifications(@Query("user_id") userId: Int? = null): List<GsonLikeNotificationProfile>

    @GET("/v4/notifications/matches")
    suspend fun getMatchNotifications(
        @Query("before_notification_id") beforeNotificationId: Long? = null,
        @Query("limit") limit: Int? = null
    ): List<GsonNotificationsResponse>

    @GET("/v4/notifications/likes/spotlight")
    suspend fun getLikeNotificationsSpotlight(
        @Query("before_notification_id") beforeNotificationId: Long? = null,
        @Query("limit") limit: Int? = null
    ): GsonNotificationsSpotlight

    /**
     * Returns Unit, so any response body is ignored and only failures surface.
     */
    @POST("/v4/notifications/likes/spotlight/rewind")
    suspend fun rewindNotificationSpotlight(@Body notification: GsonNotificationId)
}
