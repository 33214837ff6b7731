/*
 * Wraps a feed service behind one class that callers use for posts, comments, images, links,
 * tagging and profile posts. Most methods forward to the service, but several turn stream errors
 * into result values: tagging lookups fall back to an empty list, and submit, upload and scrape
 * map failures to error results. Empty drafts are rejected before any service call. Only a
 * successful post submission reports an analytics event, and comment like and unlike results are
 * rebuilt as updated copies of the comment.
 */
package com.minevex.her.models.feed

import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventPostSubmitted
import rx.Observable
import rx.Single

class Feed(
    private val feedService: FeedService,
    private val analyticsService: AnalyticsService
) {
    /**
     * A failed lookup yields an empty list, so callers never see the error.
     */
    fun taggableUsers() = feedService.taggableUsers()
        .onErrorReturn { listOf() }

    fun taggableUsersForCommenting(postId: Long) =
        feedService.taggableUsersForCommenting(postId).onErrorReturn { listOf() }

    fun submitPost(draft: PostDraft) : Observable<ComposerSubmitResult> {
        // An empty draft emits one error result without contacting the service.
        return if (draft.isEmpty()) {
            Observable.just(ComposerSubmitError(Throwable("The post is empty")))
        } else {
            // The event is sent before the error mapping, so a failure turned into an error result
            // sends none.
            feedService.submitPost(draft)
                .doOnNext { analyticsService.sendEvent(EventPostSubmitted()) }
                .onErrorReturn { ComposerSubmitError(it) }
        }
    }

    fun submitComment(draft: CommentDraft) : Observable<ComposerSubmitResult> {
        return if (draft.isEmpty()) {
            Observable.just(ComposerSubmitError(Throwable("The comment is empty")))
        } else {
            feedService.submitComment(draft).onErrorReturn { ComposerSubmitError(it) }
        }
    }

    fun uploadImage(fileUri: String): Observable<UploadImageResult> {
        return feedService.uploadImage(fileUri).onErrorReturn { UploadImageError(it) }
    }

    fun scrapeLink(link: String): Observable<ScrapeLinkResult> {
        return feedService.scrapeLink(link).onErrorReturn { ScrapeLinkError(it) }
    }

    /**
     * Unlike the submit methods, errors here pass through to the subscriber.
     */
    fun main(
        page: Int,
        etag: String
    ): Observable<PagedFeedResponse> {
        return feedService.mainFeed(
            page = page,
            etag = etag
        )
    }

    fun likePost(post: FeedPost) = feedService.likePost(post)

    fun unlikePost(post: FeedPost) = feedService.unlikePost(post)

    fun notifyPostShared(post: FeedPost) = feedService.sharePost(post)

    fun postComments(
        post: FeedPost,
        pageSize: Int,
        offset: Long?
    ): Observable<PagedCommentsResponse> =
        feedService.postComments(post, pageSize, offset)

    /**
     * The new count comes from the service response, and the copy leaves the original comment
     * unchanged.
     */
    fun likeComment(postComment: PostComment): Observable<PostComment> =
        feedService.likeComment(postComment).map {
            postComment.copy(likeCount = it.newLikeCount, likedByUser = true)
        }

    /**
     * The count is derived locally rather than from the response, so 5 becomes 4.
     */
    fun unlikeComment(postComment: PostComment): Observable<PostComment> =
        feedService.unlikeComment(postComment).map {
            postComment.copy(likeCount = postComment.likeCount - 1, likedByUser = false)
        }

    fun deletePost(post: FeedPost) = feedService.deletePost(post)

    fun deleteComment(post: FeedPost, comment: PostComment) =
        feedService.deleteComment(post, comment)

    fun retrievePostById(postId: Long): Observable<FeedPost> = feedService.retrievePostById(postId)

    fun getPostsForProfile(
        profileId: Long,
        timestamp: Long? = null
    ): Single<List<FeedPost.FeedUserPost>> = feedService.getPostsForProfile(profileId, timestamp)
}
