/*
 * Declares the HTTP endpoints for a social feed (posts, comments, likes, reports, shares, taggable
 * users), for events and for file uploads, as a Retrofit interface whose implementation Retrofit
 * builds at runtime. Each method maps to one request, and calls return RxJava 1 Observable or
 * Single streams that perform the request when subscribed. Paths start with a slash, so they
 * resolve against the host of the configured base URL and replace any path that base URL carries.
 * Methods typed Response<...> give the caller the status code and headers, while the others
 * deliver only the parsed body.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonEvent
import com.minevex.com.core_dto.GsonEventsResponse
import com.minevex.com.core_dto.GsonFeedUser
import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonPostComment
import com.minevex.com.core_dto.GsonReportEvent
import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.her.models.OkResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable
import rx.Single

interface RetrofitFeedService {

    /**
     * Passing null for the cutoff leaves the before parameter out of the URL, which requests the
     * newest entries; passing a timestamp asks for entries before it.
     */
    @GET("/v4/profiles/{profile_id}/timeline")
    fun getPostsForUser(
        @Path("profile_id") userId: Long,
        @Query("before") timestampCutoff: Long? = null
    ): Single<List<GsonFeedEntry>>

    @GET("/v4/feed/posts/{post_id}")
    fun retrievePostById(@Path("post_id") postId: Long): Observable<GsonFeedPost>

    /**
     * The etag is sent in the X-Feed-If-Match header on every call, and each entry of params
     * becomes an extra query parameter after page; for example, page 2 with mapOf("sort" to "new")
     * yields ?page=2&sort=new. The Response wrapper lets callers inspect status and headers, not
     * just the list.
     */
    @GET("/v4/feed/posts")
    fun mainFeed(
            @Header("X-Feed-If-Match") requestEtag: String,
                          @Query("page") page: Int,
                          @QueryMap params: Map<String, String>): Observable<Response<List<GsonFeedEntry>>>
    /**
     * Limit is always sent, while a null offset omits the offset parameter entirely.
     */
    @GET("/v4/feed/posts/{post_id}/comments")
    fun postComments(@Path("post_id") id: Long,
                     @Query("limit") pageLimit: Int,
                     @Query("offset") offSet: Long?): Observable<Response<List<GsonPostComment>>>

    @POST("/v4/links")
    fun scrapeLink(@Body url: GsonScrapeLinkRequest): Observable<GsonScrapeLinkResponse>

    /**
     * The community id travels in the query string, while the post content is serialized as the
     * request body by the configured converter.
     */
    @POST("/v4/feed/posts")
    fun submitPost(
            @Query("community_id") community: Int,
            @Body submitPostRequest: GsonSubmitPostRequest): Observable<GsonSubmitPostResponse>

    @POST("/v4/feed/posts/{post_id}/comments")
    fun submitComment(  @Path("post_id") id: Long,
                        @Body gsonSubmitCommentRequest: GsonSubmitCommentRequest):  Observable<GsonSubmitCommentResponse>

    /**
     * Like and unlike share one path and differ only by HTTP method: POST adds the like and DELETE
     * removes it. The comment variants below follow the same pattern with both ids in the path.
     */
    @POST("/v4/feed/posts/{post_id}/likes")
    fun likePost(@Path("post_id") post_id: Long): Observable<GsonLikePostResponse>

    @DELETE("/v4/feed/posts/{post_id}/likes")
    fun unlikePost(@Path("post_id") post_id: Long): Observable<Unit>

    @POST("/v4/feed/posts/{post_id}/comments/{comment_id}/likes")
    fun likeComment(@Path("post_id") post_id: Long, @Path("comment_id") comment_id_likeable: Long): Observable<GsonLikeCommentResponse>

    @DELETE("/v4/feed/posts/{post_id}/comments/{comment_id}/likes")
    fun unlikeComment(@Path("post_id") post_id: Long, @Path("comment_id") comment_id_likeable: Long): Observable<Unit>

    /**
     * Returns a Response with no body type, so callers judge success from the status code alone.
     */
    @POST("/v4/feed/posts/{post_id}/comments/{comment_id}/reports")
    fun reportComment(@Path("post_id") post_id: Long,
                      @Path("comment_id") comment_id: Long): Observable<Response<Void>>

    @POST("/v4/feed/posts/{post_id}/reports")
    fun reportPost(@Path("post_id") post_id: Long): Observable<Response<Void>>

    @DELETE("/v4/feed/posts/{post_id}/comments/{comment_id}")
    fun deleteComment(@Path("post_id") post_id: Long,
                      @Path("comment_id") comment_id: Long): Observable<Unit>

    @DELETE("/v4/feed/posts/{post_id}")
    fun deletePost(@Path("post_id") post_id: Long): Observable<Unit>

    @GET("/v4/feed/taggable_users")
    fun taggableUsers(): Observable<List<GsonFeedUser>>

    @GET("/v4/feed/posts/{post_id}/taggable_users")
    fun taggableUsersForCommenting(@Path("post_id") postId: Long): Observable<List<GsonFeedUser>>

    @POST("/v4/feed/posts/{post_id}/shares")
    fun sharePost(@Path("post_id") post_id: Long): Observable<GsonSharePostResponse>


    /* Feed Events */

    @GET("/v4/feed/events") @Deprecated("Duplicated in SocialEventsService")
    fun getEventsForFeed(
            @Query("limit") limit: Int? = null,
            @Query("offset") offset: Int? = null): Observable<List<GsonEventsResponse>>

    @GET("/v4/events/{id}") @Deprecated("Duplicated in SocialEventsService")
    fun getEventById(@Path("id") id: Int): Observable<GsonEvent>

    /**
     * The event id is sent in the JSON body rather than in the path, and the same PUT is used
     * whichever way attendance changes.
     */
    @PUT("/v4/events/attendance")
    fun toggleAttendEvent(@Body idJSON: GsonId): Observable<OkResponse>

    @POST("/v4/events/report_event") @Deprecated("Duplicated in SocialEventsService")
    fun reportEvent(@Body reportEventJSON: GsonReportRequest): Observable<OkResponse>

    @POST("/v4/events/report_comment") @Deprecated("Duplicated in SocialEventsService")
    fun reportEventComment(@Body reportEventCommentJSON: GsonReportEvent): Observable<OkResponse>

    @POST("/v4/events/comment") @Deprecated("Duplicated in SocialEventsService")
    fun commentOnEvent(@Body comment: GsonEventComment): Observable<OkResponse>

    /**
     * Uses the same path as commentOnEvent but sends a multipart form instead of JSON. The image
     * part carries its own name and headers, id becomes the part named "id", and a null text drops
     * the comment part so the image is sent alone.
     */
    @Multipart
    @POST("/v4/events/comment")
    fun sendImageEventComment(
            @Part image: MultipartBody.Part,
            @Part("id") id: RequestBody,
            @Part("comment") text: RequestBody?
    ): Observable<OkResponse>

    @DELETE("/v4/events/{id}")
    fun deleteEventById(@Path("id") id: Int): Observable<Void>

    @POST("/v4/events/comment/like") @Deprecated("Duplicated in SocialEventsService")
    fun likeFeedComment(@Body commentLike: GsonId): Observable<OkResponse>

    /**
     * Both ids go in the path, with the event id as an Int and the comment id as a Long.
     */
    @DELETE("/v4/events/{item_id}/comment/{comment_id}") @Deprecated("Duplicated in SocialEventsService")
    fun deleteFeedComment(
        @Path("item_id") itemId: Int,
        @Path("comment_id") commentId: Long
    ): Observable<Void>


    @Multipart
    @POST("/v4/files")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<GsonSubmitFileResponse>
}
