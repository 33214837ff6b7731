/*
 * Reads and changes social events and their comments by calling a network data source, and turns
 * the transfer objects it gets back into domain models. Every public method does its work inside
 * withContext(io). Results then go through the private transform extension, through
 * ignoreNetworkError, or through both. Event payloads are built by mapResponseToFeedEvent and
 * posted comments by gsonPostCommentToPostComment, and both fill missing fields with defaults.
 * Toggling attendance first checks the incognito flag on the locally stored user. Image comments
 * read the file from disk and send it as multipart form parts.
 */
package com.minevex.coredata.socialevents

import android.content.Context
import android.net.Uri
import com.minevex.com.core_dto.GsonEvent
import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonPostComment
import com.minevex.com.core_dto.GsonReportEvent
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSource
import com.minevex.corecontracts.error.BaseError
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.corecontracts.error.toNetworkError
import com.minevex.corecontracts.socialevents.SocialEventsRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coredata.image.ImageUtils
import com.minevex.her.feed.GsonEventComment
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.FileMetadata
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.orDefault
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The application context is used only by sendCommentAsImage, to read the image file's bytes.
 */
class SocialEventsRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val socialEventsDataSource: SocialEventsDataSource,
    private val userLocalRepository: UserLocalRepository,
    @ApplicationContext private val context: Context
) : SocialEventsRepository {

    override suspend fun getSocialEvents(
        limit: Int?,
        offset: Int?
    ): NetworkResult<List<FeedEvent>, DomainError> = withContext(io) {
        // mapNotNull drops any entry whose event is null, so three entries with one null event
        // give two FeedEvents. An Empty result stays Empty and never becomes an empty list.
        socialEventsDataSource.getSocialEvents(limit, offset)
            .transform { gsonEvents ->
                gsonEvents.mapNotNull { gsonEventsResponse ->
                    gsonEventsResponse.event?.let {
                        mapResponseToFeedEvent(it)
                    }
                }
            }
    }

    override suspend fun getSocialEventById(id: Int): NetworkResult<FeedEvent, DomainError> =
        withContext(io) {
            // Any data source error, whatever its cause, reaches the caller as
            // DomainError.Unknown.
            socialEventsDataSource.getSocialEventById(id)
                .transform { event -> mapResponseToFeedEvent(event) }
        }

    override suspend fun reportEventById(id: Int): NetworkResult<String, DomainError> =
        withContext(io) {
            // A null response text becomes an empty string, not an error.
            socialEventsDataSource.reportEventById(id).transform { it.response.orEmpty() }
        }

    override suspend fun toggleAttendEvent(
        eventId: Int
    ): NetworkResult<Unit, DomainError> = withContext(io) {
        // The incognito flag is read on every call, before any network request. An incognito user
        // therefore gets IncognitoMode and the server is never contacted.
        if (userLocalRepository.retrieveUser().incognito) {
            DomainError.IncognitoMode.toNetworkError()
        } else {
            // This result skips transform, so an error from this call is not collapsed into
            // DomainError.Unknown here.
            socialEventsDataSource.toggleAttendEvent(eventId).ignoreNetworkError()
        }
    }

    override suspend fun reportEventComment(
        eventId: Long,
        reason: String,
        commentId: Long
    ): NetworkResult<Unit, DomainError> = withContext(io) {
        // GsonReportEvent takes the event id as an Int and keeps commentId as a Long, so only
        // eventId is narrowed with toInt.
        socialEventsDataSource.reportEventComment(
            GsonReportEvent(
                eventId.toInt(), reason, commentId
            )
        ).ignoreNetworkError()
    }

    override suspend fun deleteMyEventComment(
        itemId: Long, commentId: Long
    ): NetworkResult<Unit, DomainError> = withContext(io) {
        // Both ids are passed through as Long, unchanged.
        socialEventsDataSource.deleteMyEventComment(itemId, commentId).ignoreNetworkError()
    }

    override suspend fun likeSocialEventComment(
        id: Long
    ): NetworkResult<Unit, DomainError> = withContext(io) {
        // The like response payload is replaced by Unit, and transform has already turned any
        // error into DomainError.Unknown before ignoreNetworkError runs.
        socialEventsDataSource.likeSocialEventComment(
            GsonId(id)
        ).transform { Unit }
            .ignoreNetworkError()
    }

    override suspend fun sendCommentAsImage(
        file: File, eventId: Int, comment: String
    ): NetworkResult<PostComment, DomainError> = withContext(io) {
        // If ImageUtils returns null, the !! below throws a NullPointerException out of this
        // coroutine instead of returning a NetworkResult.
        val bytes = ImageUtils.uriToByteArray(context, Uri.fromFile(file))
        val imagePart = MultipartBody.Part.createFormData(
            "image",
            "image.jpg",
            RequestBody.create("image/*".toMediaTypeOrNull(), bytes!!)
        )
        // The event id and the comment go as separate text/plain parts, with the id as its decimal
        // string, so 42 is sent as "42".
        socialEventsDataSource.sendCommentAsImage(
            imagePart,
            RequestBody.create("text/plain".toMediaTypeOrNull(), eventId.toString()),
            RequestBody.create("text/plain".toMediaTypeOrNull(), comment)
        ).transform { response -> gsonPostCommentToPostComment(response) }
    }

    override suspend fun sendCommentAsText(
        comment: String, id: Long
    ): NetworkResult<PostComment, DomainError> = withContext(io) {
        // GsonEventComment takes the text first and the event id second, the reverse of this
        // method's parameter order.
        socialEventsDataSource.sendCommentAsText(
            GsonEventComment(comment, id)
        ).transform { gsonPostCommentToPostComment(it) }
    }

    // Maps the success payload and collapses errors to DomainError.Unknown; an empty result stays
    // Empty without calling the mapper, so callers reach their Empty branch.
    private inline fun <T, R, E : BaseError> NetworkResult<T, E>.transform(
        mapper: (T) -> R
    ): NetworkResult<R, DomainError> = when (this) {
        is NetworkResult.Error -> NetworkResult.Error(DomainError.Unknown)
        is NetworkResult.Success -> NetworkResult.Success(mapper(data))
        is NetworkResult.Empty -> NetworkResult.Empty(Unit)
    }

    /**
     * Only the file id and url come from the response: the size is always 0, the metadata always 1
     * by 1, and taggedUsers is always empty. The two positional nulls fill the parameters
     * between image and createdAt.
     */
    private fun gsonPostCommentToPostComment(gsonPostComment: GsonPostComment) =
        PostComment(
            id = gsonPostComment.id.orDefault(),
            postId = gsonPostComment.post_id.orDefault(),
            user = gsonPostComment.user?.toProfileStub() ?: ProfileStub.none(),
            text = gsonPostComment.text.orEmpty(),
            image = com.minevex.her.models.feed.File(
                gsonPostComment.file?.id.orDefault(),
                gsonPostComment.file?.url.orEmpty(),
                0L,
                FileMetadata(1, 1)
            ),
            null,
            null,
            createdAt = gsonPostComment.created_at.orDefault(),
            likeCount = gsonPostComment.like_count.orDefault(),
            likedByUser = gsonPostComment.viewer_has_liked ?: false,
            taggedUsers = emptyList()
        )

    private fun mapResponseToFeedEvent(gsonEvent: GsonEvent): FeedEvent {
        // Missing strings become empty and missing lists empty, numbers fall back to what
        // orDefault supplies, and a missing profile becomes ProfileStub.none(). This lets a
        // FeedEvent be built from a sparse response.
        return FeedEvent(
            address = gsonEvent.address.orEmpty(),
            attend = gsonEvent.attend.orDefault(),
            attending = gsonEvent.attending?.map { it.toProfileStub() } ?: emptyList(),
            attendingCount = gsonEvent.attending_count.orDefault(),
            body = gsonEvent.body.orEmpty(),
            city = gsonEvent.city.orEmpty(),
            commentCount = gsonEvent.comment_count.orDefault(),
            comments = gsonEvent.comments?.map { it.toPostComment() } ?: emptyList(),
            endsAtSeconds = gsonEvent.ends_at.orDefault(),
            id = gsonEvent.id.orDefault(),
            image = gsonEvent.image.orEmpty(),
            profile = gsonEvent.profile?.toProfileStub() ?: ProfileStub.none(),
            shareCount = gsonEvent.share_count.orDefault(),
            startsAtSeconds = gsonEvent.starts_at.orDefault(),
            ticketUri = gsonEvent.ticket_uri.orEmpty(),
            title = gsonEvent.title.orEmpty(),
            administrativeArea = gsonEvent.administrative_area.orEmpty()
        )
    }
}
