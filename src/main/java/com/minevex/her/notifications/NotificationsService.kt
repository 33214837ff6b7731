/*
 * Declares the Retrofit notification endpoints, each returning an RxJava Observable of the decoded
 * response body. The list endpoints page with before_notification_id and limit, and Retrofit
 * leaves out of the query any parameter kept at its null default. Because every path starts with a
 * slash, it resolves from the base URL's host root. The spotlight fetch and rewind share
 * GsonNotificationsSpotlight as their response type, and rewind posts a GsonNotificationId as the
 * request body.
 */
package com.minevex.her.notifications

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface NotificationsService {
    /**
     * Returns the whole list of like profiles in one call, and only user_id can narrow it.
     */
    @GET("/v4/notifications/likes/profiles")
    fun getLikeProfileNotifications(
        @Query("user_id") userId: Int? = null,
    ): Observable<List<GsonLikeNotificationProfile>>

    @GET("/v4/notifications/likes/spotlight")
    fun getLikeNotificationsSpotlight(
        @Query("before_notification_id") beforeNotificationId: Long? = null,
        @Query("limit") limit: Int? = null,
        @Query("user_id") userId: Int? = null,
    ): Observable<GsonNotificationsSpotlight>

    @POST("/v4/notifications/likes/spotlight/rewind")
    fun rewindNotificationSpotlight(@Body notification: GsonNotificationId): Observable<GsonNotificationsSpotlight>

    @GET("/v4/notifications/likes")
    fun getLikeNotifications(
        @Query("before_notification_id") beforeNotificationId: Long? = null,
        @Query("limit") limit: Int? = null,
    ): Observable<List<GsonNotificationsResponse>>

    @GET("/v4/notifications/matches")
    fun getMatchNotifications(
        @Query("before_notification_id") beforeNotificationId: Long? = null,
        @Query("limit") limit: Int? = null,
    ): Observable<List<GsonNotificationsResponse>>

    @GET("/v4/notifications/communities")
    fun getCommunityNotifications(
        @Query("before_notification_id") beforeNotificationId: Long? = null,
        @Query("limit") limit: Int? = null,
    ): Observable<List<GsonNotificationsResponse>>
}
