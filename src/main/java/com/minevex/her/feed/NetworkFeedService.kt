/*
 * Adapts a Retrofit feed API to the FeedService interface, turning the Gson response models into
 * domain feed objects through RxJava 1 Observable and Single chains. The six event calls rewrap
 * every failure as HerApiException, carrying the HTTP status when there is one. Image upload and
 * link scraping turn failures into result values rather than error signals. The remaining post and
 * comment calls pass errors through unchanged. The main feed and comment paging read their paging
 * state from response headers as well as from the body, and the main feed adds query filters from
 * optional filter storage.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.her.OkHttpMediaTypes
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.feed.CommentDraft
import com.minevex.her.models.feed.ComposerSubmitCommentSuccess
import com.minevex.her.models.feed.ComposerSubmitResult
import com.minevex.her.models.feed.ComposerSubmitSuccess
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.FeedFilterStorage
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.FeedService
import com.minevex.her.models.feed.KnownFeedEntryTypes
import com.minevex.her.models.feed.LikedCommentResponse
import com.minevex.her.models.feed.LikedPostResponse
import com.minevex.her.models.feed.PagedCommentsResponse
import com.minevex.her.models.feed.PagedFeedResponse
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.PostDraft
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ScrapeLinkError
import com.minevex.her.models.feed.ScrapeLinkResult
import com.minevex.her.models.feed.ScrapeLinkSuccess
import com.minevex.her.models.feed.SharedPostResponse
import com.minevex.her.models.feed.UploadImageError
import com.minevex.her.models.feed.UploadImageResult
import com.minevex.her.models.feed.UploadImageSuccess
import com.minevex.her.models.feed.toKnownType

import java.io.File
import java.net.URI

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.HttpException

import rx.Observable
import rx.Single

/**
 * Stateless apart from its constructor dependencies: a null feedFilterStorage means the main feed
 * is requested with an empty filter map, and isAdMobEnabled only decides how APPLOVIN_AD_POST
 * entries are converted in mainFeed.
 */
internal class NetworkFeedService(
    private val retrofitFeedService: RetrofitFeedService,
    private val feedFilterStorage: FeedFilterStorage? = null,
    private val isAdMobEnabled: Boolean = false
) : FeedService {

    override fun toggleAttendance(eventId: Int): Observable<String> {
        return retrofitFeedService.toggleAttendEvent(GsonId(eventId.toLong()))
            .onErrorResumeNext {
                // An HttpException keeps its status code in the HerApiException; any other
                // throwable, such as an IO failure, is wrapped with only its cause. Each event
                // method below repeats this mapping before converting the body.
                when (it) {
                    is HttpException -> Observable.error(
                        HerApiException(
                            it.code(),
                            it
                        )
                    )
                    else -> Observable.error(HerApiException(cause = it))
                }
            }
            .map<String> { response -> response.response }
    }

    override fun getEvents(offset: Int?, limit: Int?): Observable<List<FeedEvent>> {
        return retrofitFeedService.getEventsForFeed(limit, offset)
            .onErrorResumeNext {
                when (it) {
                    is HttpException -> Observable.error(
                        HerApiException(
                            it.code(),
                            it
                        )
                    )
                    else -> Observable.error(HerApiException(cause = it))
                }
            }
            .map<List<FeedEvent>> { gsonEvents ->
                gsonEvents.map {
                    // An entry with no nested event becomes FeedEvent.EMPTY instead of being
                    // dropped, so the result has one item per element of the response list.
                    it.event?.toFeedEvent() ?: FeedEvent.EMPTY
                }
            }
    }

    override fun getEventById(eventId: Int): Observable<FeedEvent> {
        return retrofitFeedService.getEventById(eventId)
            .onErrorResumeNext {
                when (it) {
                    is HttpException -> Observable.error(
                        HerApiException(
                            it.code(),
                            it
                        )
                    )
                    else -> Observable.error(HerApiException(cause = it))
                }
            }
            .map<FeedEvent> { gsonEvent -> gsonEvent.toFeedEvent() }
    }

    /**
     * The body is mapped to Unit, so callers only learn whether the delete succeeded or failed.
     */
    override fun deleteEventById(eventId: Int): Observable<Unit> {
        return retrofitFeedService.deleteEventById(eventId)
            .onErrorResumeNext {
                when (it) {
                    is HttpException -> Observable.error(
                        HerApiException(
                            it.code(),
                            it
                        )
                    )
                    else -> Observable.error(HerApiException(cause = it))
                }
            }
            .map { }
    }

    override fun reportEventById(eventId: Int, reason: String): Observable<String> {
        return retrofitFeedService.reportEvent(GsonReportRequest(eventId.toLong(), reason))
            .onErrorResumeNext {
                when (it) {
                    is HttpException -> Observable.error(
                        HerApiException(
                            it.code(),
                            it
                        )
                    )
                    else -> Observable.error(HerApiException(cause = it))
                }
            }
            .map<String> {
                it.response
            }
    }

    /**
     * This calls the same Retrofit deleteComment as deleteComment further down, but it takes the
     * event id as the first path value and wraps errors as HerApiException.
     */
    override fun deleteEventCommentById(commentId: Int, eventId: Int): Observable<Unit> {
        return retrofitFeedService.deleteComment(eventId.toLong(), commentId.toLong())
            .onErrorResumeNext {
                when (it) {
                    is HttpException -> Observable.error(
                        HerApiException(
                            it.code(),
                            it
                        )
                    )
                    else -> Observable.error(HerApiException(cause = it))
                }
            }.map {}
    }

    override fun taggableUsers(): Observable<List<ProfileStub>> {
        return retrofitFeedService.taggableUsers()
            .map { profiles ->
                profiles.filter {
                    // The caller's own profile ("self") and profiles with a null or blank name are
                    // removed before conversion, so none of them can be offered for tagging.
                    it.relation != "self" && !it.name.isNullOrBlank()
                }
            }
            .map { profiles ->
                profiles.map { it.toProfileStub() }
            }
    }

    override fun taggableUsersForCommenting(postId: Long): Observable<List<ProfileStub>> {
        return retrofitFeedService.taggableUsersForCommenting(postId)
            .map { profiles ->
                profiles.filter {
                    it.relation != "self" && !it.name.isNullOrBlank()
                }
            }
            .map { profiles ->
                profiles.map { it.toProfileStub() }
            }
    }

    /**
     * The draft's community id selects the target, and the returned post is wrapped as a success;
     * a network failure reaches the subscriber as a raw error, not as a ComposerSubmitResult.
     */
    override fun submitPost(postDraft: PostDraft): Observable<ComposerSubmitResult> {
        return retrofitFeedService.submitPost(
            postDraft.community.id,
            GsonSubmitPostRequest.fromDraft(postDraft)
        ).map<ComposerSubmitResult> {
            ComposerSubmitSuccess(it.toFeedUserPost())
        }
    }

    override fun submitComment(commentDraft: CommentDraft): Observable<ComposerSubmitResult> {
        return retrofitFeedService.submitComment(
            commentDraft.post.id,
            GsonSubmitCommentRequest.fromDraft(commentDraft)
        ).map<ComposerSubmitResult> {
            ComposerSubmitCommentSuccess(it.toFeedComment())
        }
    }

    /**
     * createFilePart runs when uploadImage is called, before anyone subscribes, so an unparsable
     * or non-file URI throws from this method and is not caught by onErrorReturn; only failures
     * during the request become UploadImageError.
     */
    override fun uploadImage(imageUri: String): Observable<UploadImageResult> {
        return retrofitFeedService.uploadImage(createFilePart(imageUri))
            .map<UploadImageResult> { response ->
                UploadImageSuccess(imageUri, response.file.toFile())
            }
            .onErrorReturn { error ->
                UploadImageError(error)
            }
    }

    override fun scrapeLink(url: String): Observable<ScrapeLinkResult> {
        return retrofitFeedService.scrapeLink(GsonScrapeLinkRequest(url))
            .map<ScrapeLinkResult> { response ->
                if (response.link != null) {
                    // A response that parses but has no link is reported as a ScrapeLinkError,
                    // just like a failed request.
                    ScrapeLinkSuccess(response.link.toScrapedLink())
                } else {
                    ScrapeLinkError(Throwable("Empty scrape link response"))
                }
            }
            .onErrorReturn { error ->
                ScrapeLinkError(error)
            }
    }

    override fun mainFeed(page: Int, etag: String): Observable<PagedFeedResponse> {
        // The filter map is read again on every call, so filter changes apply to the next page
        // requested.
        val filtersMap = feedFilterStorage?.getFiltersMap() ?: HashMap()
        return retrofitFeedService.mainFeed(etag, page, filtersMap).map {
            // A missing or non-numeric x-page header falls back to the requested page: a header of
            // "3" gives 3, while a missing header gives "" and therefore page.
            val responseXPage = it.headers()["x-page"] ?: ""
            val xPage = responseXPage.toIntOrNull() ?: page
            // A missing x-feed-etag header becomes an empty string rather than null.
            val feedEtag = it.headers()["x-feed-etag"] ?: ""
            // Entries of unrecognised type are dropped first. A recognised entry whose conversion
            // returns null, for example a USER_POST without a post, becomes the UnknownType
            // sentinel, and the identity filter then removes it. A null body yields an empty list.
            val responseFeedPosts = it.body()
                ?.filter { feedPost -> feedPost.type.toKnownType() != null }
                ?.map { feedPost ->
                    when (feedPost.type.toKnownType()) {
                        KnownFeedEntryTypes.USER_POST -> feedPost.post?.toFeedPost(KnownFeedEntryTypes.USER_POST)
                        KnownFeedEntryTypes.LONG_FORM_POST -> feedPost.post?.toFeedPost(KnownFeedEntryTypes.LONG_FORM_POST)
                        // The same entry type becomes an AdMob post when the flag is set and an
                        // AppLovin post otherwise.
                        KnownFeedEntryTypes.APPLOVIN_AD_POST -> if (isAdMobEnabled) feedPost.toFeedAdMobPost() else feedPost.toFeedApplovinAdPost()
                        KnownFeedEntryTypes.AD_POST -> feedPost.ad?.toFeedAdPost()
                        KnownFeedEntryTypes.BRAND_POST -> feedPost.post?.toFeedPost(KnownFeedEntryTypes.BRAND_POST)
                        else -> null
                    } ?: FeedPost.UnknownType
                }
                ?.filter { it !== FeedPost.UnknownType }
                ?: emptyList()

            // Both the requested page and the page from the header are returned, as are the etag
            // that was sent and the one that came back, so the caller can compare them.
            PagedFeedResponse(page, xPage, etag, feedEtag, responseFeedPosts)
        }
    }

    /**
     * The response's like_count is paired with the original post so the caller can update that
     * post; unlikePost returns the Retrofit Observable unchanged.
     */
    override fun likePost(post: FeedPost): Observable<LikedPostResponse> {
        return retrofitFeedService.likePost(post.id)
            .map { gsonLikeResponse ->
                LikedPostResponse(post, gsonLikeResponse.like_count)
            }
    }

    override fun unlikePost(post: FeedPost): Observable<Unit> {
        return retrofitFeedService.unlikePost(post.id)
    }

    override fun sharePost(post: FeedPost): Observable<SharedPostResponse> {
        return retrofitFeedService.sharePost(post.id)
            .map { gsonShareResponse ->
                SharedPostResponse(post, gsonShareResponse.share_count)
            }
    }

    override fun postComments(
        post: FeedPost,
        pageSize: Int,
        offset: Long?
    ): Observable<PagedCommentsResponse> {
        return retrofitFeedService.postComments(post.id, pageSize, offset)
            .map {
                // Kotlin's String?.toBoolean() is true only for "true" in any letter case, so a
                // missing header means there are no more results.
                val hasMore = it.headers()["x-comments-has-more"].toBoolean()
                // A missing or non-numeric offset header becomes -1 here and in nextOffset; for
                // example, a header of "40" gives 40L.
                val commentsOffset = it.headers()["x-comments-offset"]?.toLongOrNull() ?: -1
                val nextOffset = it.headers()["x-comments-next-offset"]?.toLongOrNull() ?: -1
                val postComments = it.body()?.map { comment -> comment.toPostComment() }
                    ?: emptyList()
                PagedCommentsResponse(
                    hasMoreResults = hasMore,
                    currentOffset = commentsOffset,
                    nextOffset = nextOffset,
                    comments = postComments
                )
            }
    }

    override fun likeComment(postComment: PostComment): Observable<LikedCommentResponse> {
        return retrofitFeedService.likeComment(postComment.postId, postComment.id)
            .map { gsonLikeResponse ->
                LikedCommentResponse(postComment, gsonLikeResponse.like_count)
            }
    }

    override fun unlikeComment(postComment: PostComment): Observable<Unit> {
        return retrofitFeedService.unlikeComment(postComment.postId, postComment.id)
    }

    /**
     * deletePost, deleteComment and the two report calls do not wrap errors, and the report calls
     * throw away the response body by mapping it to Unit.
     */
    override fun deletePost(post: FeedPost): Observable<Unit> {
        return retrofitFeedService.deletePost(post.id)
    }

    override fun deleteComment(post: FeedPost, comment: PostComment): Observable<Unit> {
        return retrofitFeedService.deleteComment(post.id, comment.id)
    }

    override fun reportPost(post: FeedPost): Observable<Unit> {
        return retrofitFeedService.reportPost(post.id).map { }
    }

    override fun reportComment(post: FeedPost, comment: PostComment): Observable<Unit> {
        return retrofitFeedService.reportComment(post.id, comment.id).map { }
    }

    override fun retrievePostById(postId: Long): Observable<FeedPost> {
        return retrofitFeedService.retrievePostById(postId).map {

            // The order of checks matters: a post with both html and brand is treated as long
            // form, and a post with neither is treated as a user post.
            when {
                it.html != null -> it.toFeedPost(KnownFeedEntryTypes.LONG_FORM_POST)
                it.brand != null -> it.toFeedPost(KnownFeedEntryTypes.BRAND_POST)
                else -> it.toFeedPost(KnownFeedEntryTypes.USER_POST)
            }

        }
    }

    override fun getPostsForProfile(
        profileId: Long,
        cutoffTimestamp: Long?
    ): Single<List<FeedPost.FeedUserPost>> {
        // Entries with no post are filtered out first. The cast relies on toFeedPost returning a
        // FeedUserPost for USER_POST; if it throws inside flatMap, the exception reaches the
        // subscriber as an error of the Single.
        return retrofitFeedService.getPostsForUser(profileId, cutoffTimestamp)
            .flatMap {
                val posts = it
                    .filter { feedPost -> feedPost.post != null }
                    .map { feedPost ->
                        feedPost.post?.toFeedPost(KnownFeedEntryTypes.USER_POST) as FeedPost.FeedUserPost
                    }

                Single.just(posts)
            }
    }

    /**
     * imageUri must be an absolute file: URI, because java.net.URI rejects malformed strings and
     * File(URI) rejects other schemes. The part is sent under the form field "file" and uses the
     * file's own name.
     */
    private fun createFilePart(imageUri: String): MultipartBody.Part {
        val uploadFile = File(URI(imageUri))
        val fileData = uploadFile.asRequestBody(
            OkHttpMediaTypes.MULTIPART_FORM_DATA.type
        )
        return MultipartBody.Part.createFormData(
            "file",
            uploadFile.name,
            fileData
        )
    }

}
