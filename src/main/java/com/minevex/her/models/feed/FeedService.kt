/*
 * Declares the feed's asynchronous operations on posts, comments, link previews and events as
 * RxJava 1 streams, so callers subscribe to get each result. Most calls return an Observable, but
 * getPostsForProfile returns a Single that emits one list. Calls that only signal completion emit
 * Unit. Paging differs by call: the main feed takes a page number and an etag, comments take a
 * page size and an optional offset, and events take an optional offset and limit.
 */
package com.minevex.her.models.feed

import rx.Observable
import rx.Single

interface FeedService {
    fun uploadImage(imageUri: String): Observable<UploadImageResult>

    fun submitPost(postDraft: PostDraft): Observable<ComposerSubmitResult>

    fun mainFeed(page: Int, etag: String): Observable<PagedFeedResponse>

    fun likePost(post: FeedPost): Observable<LikedPostResponse>

    fun unlikePost(post: FeedPost): Observable<Unit>

    fun reportPost(post: FeedPost): Observable<Unit>

    fun deletePost(post: FeedPost): Observable<Unit>

    /**
     * Callers may omit cutoffTimestamp, which then passes null; Kotlin forbids overrides from
     * redeclaring this default, so implementations inherit it.
     */
    fun getPostsForProfile(
        profileId: Long,
        cutoffTimestamp: Long? = null
    ): Single<List<FeedPost.FeedUserPost>>

    fun taggableUsers(): Observable<List<ProfileStub>>

    fun postComments(
        post: FeedPost,
        pageSize: Int,
        offset: Long?
    ): Observable<PagedCommentsResponse>

    fun likeComment(postComment: PostComment): Observable<LikedCommentResponse>

    fun unlikeComment(postComment: PostComment): Observable<Unit>

    fun deleteComment(post: FeedPost, comment: PostComment): Observable<Unit>

    fun reportComment(post: FeedPost, comment: PostComment): Observable<Unit>

    fun taggableUsersForCommenting(postId: Long): Observable<List<ProfileStub>>

    fun submitComment(commentDraft: CommentDraft): Observable<ComposerSubmitResult>

    fun scrapeLink(url: String): Observable<ScrapeLinkResult>

    fun getEventById(eventId: Int): Observable<FeedEvent>

    fun getEvents(
        offset: Int?,
        limit: Int?
    ): Observable<List<FeedEvent>>

    fun retrievePostById(postId: Long): Observable<FeedPost>

    fun toggleAttendance(eventId: Int): Observable<String>

    fun sharePost(post: FeedPost): Observable<SharedPostResponse>

    fun reportEventById(eventId: Int, reason: String): Observable<String>

    fun deleteEventById(eventId: Int): Observable<Unit>

    fun deleteEventCommentById(commentId: Int, eventId: Int): Observable<Unit>
}
