/*
 * Declares the suspend calls for event data: fetching one event or a page of event lists, toggling
 * attendance, liking, posting, deleting and reporting comments, and reporting an event. Every
 * method wraps its outcome in NetworkResult with NetworkError as the failure side, so callers read
 * success or failure from the returned value.
 */
package com.minevex.core_network.datasources.socialevents

import com.minevex.com.core_dto.GsonEvent
import com.minevex.com.core_dto.GsonEventsResponse
import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonPostComment
import com.minevex.com.core_dto.GsonReportEvent
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.feed.GsonEventComment
import com.minevex.her.models.OkResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface SocialEventsDataSource {
    suspend fun getSocialEventById(eventId: Int): NetworkResult<GsonEvent, NetworkError>
    /**
     * Both paging arguments default to null, so callers may omit either one or both.
     */
    suspend fun getSocialEvents(limit: Int? = null, offset: Int? = null): NetworkResult<List<GsonEventsResponse>, NetworkError>
    suspend fun toggleAttendEvent(eventId: Int): NetworkResult<Unit, NetworkError>
    suspend fun likeSocialEventComment(id: GsonId): NetworkResult<OkResponse, NetworkError>
    suspend fun sendCommentAsText(body: GsonEventComment): NetworkResult<GsonPostComment, NetworkError>
    /**
     * The caller must build the multipart image part and the request bodies for event id and
     * comment before calling.
     */
    suspend fun sendCommentAsImage(
        image: MultipartBody.Part,
        eventId: RequestBody,
        comment: RequestBody
    ): NetworkResult<GsonPostComment, NetworkError>

    /**
     * Both the item id and the comment id are needed to address the comment.
     */
    suspend fun deleteMyEventComment(
        itemId: Long,
        commentId: Long
    ): NetworkResult<Unit, NetworkError>

    suspend fun reportEventById(eventId: Int): NetworkResult<OkResponse, NetworkError>

    suspend fun reportEventComment(body: GsonReportEvent): NetworkResult<Unit, NetworkError>
}
