/*
 * Singleton wrapper around RetrofitReportingService. withService must run before any other call.
 * Each of the three reason lists is kept in memory after its first successful emission and is
 * reused for later calls. Block and report calls send a GsonReportRequest built from an id and an
 * optional reason, subscribed on the io scheduler. Blocking also broadcasts a UserBlocked event.
 */
package com.minevex.her.meet

import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import com.minevex.her.models.users.ReportingReason
import com.minevex.her.users.GsonReportResponse
import com.minevex.her.users.RetrofitReportingService
import rx.Observable
import rx.schedulers.Schedulers

object ReportingService {

    /**
     * This is lateinit, so calling any method before withService throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofitReportingService: RetrofitReportingService
    /**
     * Null means not fetched yet. Only the doOnNext steps below set these, and nothing here clears
     * them.
     */
    private var profileReportingReasons: List<ReportingReason>? = null
    private var feedPostReportingReasons: List<ReportingReason>? = null
    private var feedCommentReportingReasons: List<ReportingReason>? = null

    /**
     * Returns this so calls can be chained. Calling it again swaps the service but keeps the
     * cached lists.
     */
    fun withService(service: RetrofitReportingService): ReportingService {
        retrofitReportingService = service
        return this
    }

    /**
     * The cache is checked when this method is called, not on subscribe. Two calls made before the
     * first fetch emits will both hit the network. An error leaves the cache null, so the next
     * call tries again.
     */
    fun getProfileReportingReasons(): Observable<List<ReportingReason>> {
        if (profileReportingReasons != null)
            return Observable.just(profileReportingReasons!!)

        return retrofitReportingService.getProfileReportingReasons()
            .map { it.reasons }
            .doOnNext { profileReportingReasons = it }
    }

    fun getFeedPostReportingReasons(): Observable<List<ReportingReason>> {
        if (feedPostReportingReasons != null)
            return Observable.just(feedPostReportingReasons!!)

        return retrofitReportingService.getFeedPostReportingReasons()
            .map { it.reasons }
            .doOnNext { feedPostReportingReasons = it }
    }

    fun getCommentReportingReasons(): Observable<List<ReportingReason>> {
        if (feedCommentReportingReasons != null)
            return Observable.just(feedCommentReportingReasons!!)

        return retrofitReportingService.getFeedCommentReportingReasons()
            .map { it.reasons }
            .doOnNext { feedCommentReportingReasons = it }
    }

    /**
     * A null reason sends a null code and description. The event is sent once for each response
     * emitted by the server call.
     */
    fun blockProfile(profile: ProfileStub,
                     reason: ReportingReason? = null): Observable<GsonReportResponse> {
        return retrofitReportingService
            .blockUser(GsonReportRequest(profile.id, reason?.code, reason?.description))
            .subscribeOn(Schedulers.io())
            .doOnNext { EventBus.send(Event.UserBlocked(profile)) }
    }

    /**
     * The server's response body is ignored: map returns a response built from the comment id and
     * the reason code.
     */
    fun reportComment(comment: PostComment, reason: ReportingReason): Observable<GsonReportResponse> {
        return retrofitReportingService
            .reportComment(comment.postId,
                           comment.id,
                           GsonReportRequest(comment.id, reason.code, reason.description))
            .subscribeOn(Schedulers.io())
            .map {
                GsonReportResponse(comment.id, reason.code)
            }
    }

    /**
     * The post id is used both as the path argument and inside the request, and it also goes into
     * the mapped response.
     */
    fun reportPost(post: FeedPost, reason: ReportingReason): Observable<GsonReportResponse> {
        return retrofitReportingService
            .reportPost(post.id,
                        GsonReportRequest(post.id, reason.code, reason.description))
            .subscribeOn(Schedulers.io())
            .map {
                GsonReportResponse(post.id, reason.code)
            }
    }

    /**
     * Reports a profile with one of the profile reporting options.
     */
    fun reportUser(profileId: Long, submission: ReportingOptionSubmission): Observable<Unit> =
        retrofitReportingService.reportUser(profileId, submission)
}
