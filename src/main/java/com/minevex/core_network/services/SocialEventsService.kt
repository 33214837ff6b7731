/*
 * Retrofit contract for social events: paging the events feed, posting comments as text or image,
 * deleting and liking comments, toggling attendance, loading one event and reporting events or
 * comments. Every call returns Response, so callers check the status instead of catching HTTP
 * errors.
 */
package com.minevex.core_network.services

import com.google.gson.JsonObject
import com.minevex.com.core_dto.GsonEvent
import com.minevex.com.core_dto.GsonEventsResponse
import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonPostComment
import com.minevex.com.core_dto.GsonReportEvent
import com.minevex.her.feed.GsonEventComment
import com.minevex.her.models.OkResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SocialEventsService {
    /**
     * A null limit or offset is left out of the query, so a bare call sends no paging parameters.
     */
    @GET("/v4/feed/events")
    suspend fun getSocialEvents(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Response<List<GsonEventsResponse>>

    /**
     * Same endpoint as sendCommentAsImage; this variant sends the comment as a serialized body
     * rather than multipart parts.
     */
    @POST("/v4/events/comment")
    suspend fun sendCommentAsText(@Body comment: GsonEventComment): Response<GsonPostComment>

    /**
     * The eventId value is sent under the part name id.
     */
    @Multipart
    @POST("/v4/events/comment")
    suspend fun sendCommentAsImage(
        @Part image: MultipartBody.Part,
        @Part("id") eventId: RequestBody,
        @Part("comment") comment: RequestBody
    ): Response<GsonPostComment>

    /**
     * Both ids fill path segments, so 12 and 34 give /v4/events/12/comment/34.
     */
    @DELETE("/v4/events/{item_id}/comment/{comment_id}")
    suspend fun deleteMyEventComment(@Path("item_id") itemId: Long, @Path("comment_id") commentId: Long): Response<Unit>

    @POST("/v4/events/comment/like")
    suspend fun likeSocialEventComment(
        @Body idJson: GsonId
    ): Response<OkResponse>

    @PUT("/v4/events/attendance")
    suspend fun toggleAttendEvent(@Body idJson: GsonId): Response<Unit>

    @GET("/v4/events/{id}")
    suspend fun getSocialEventById(@Path("id") eventId: Int): Response<GsonEvent>

    /**
     * The report body is a raw Gson JsonObject built by the caller.
     */
    @POST("/v4/events/report_event")
    suspend fun reportEventById(@Body body: JsonObject): Response<OkResponse>

    @POST("/v4/events/report_comment")
    suspend fun reportEventComment(@Body reportEventCommentJSON: GsonReportEvent): Response<Unit>
}
