/*
 * Declares the Retrofit endpoints that fetch report reasons for comments, posts and profiles, and
 * those that block or report. Each call returns an RxJava Observable, and the request is made once
 * it is subscribed.
 */
package com.minevex.her.users

import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import com.minevex.her.models.users.ReportingReasonsWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

interface RetrofitReportingService {
    @GET("/v4/reports/feed/comments/reasons")
    fun getFeedCommentReportingReasons(): Observable<ReportingReasonsWrapper>

    @GET("/v4/reports/feed/posts/reasons")
    fun getFeedPostReportingReasons(): Observable<ReportingReasonsWrapper>

    @GET("/v4/reports/profiles/reasons")
    fun getProfileReportingReasons(): Observable<ReportingReasonsWrapper>

    /**
     * This is the only call here whose response body is parsed; the report calls return Unit.
     */
    @POST("/v4/blocked")
    fun blockUser(@Body reportRequest: GsonReportRequest): Observable<GsonReportResponse>

    @POST("/v4/feed/posts/{post_id}/comments/{comment_id}/reports")
    fun reportComment(
        @Path("post_id") postId: Long,
        @Path("comment_id") commentId: Long,
        @Body request: GsonReportRequest
    ): Observable<Unit>

    @POST("/v4/feed/posts/{post_id}/reports")
    fun reportPost(@Path("post_id") postId: Long, @Body request: GsonReportRequest): Observable<Unit>

    /**
     * Unlike the post and comment reports, a profile report sends a ReportingOptionSubmission
     * body.
     */
    @POST("/v4/profiles/{profile_id}/reports")
    fun reportUser(
        @Path("profile_id") profileId: Long,
        @Body submission: ReportingOptionSubmission
    ): Observable<Unit>
}
