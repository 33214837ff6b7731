/*
 * Suspend contract for the social event feed: paged listing, single lookup, reporting, attendance,
 * and comments that are sent as text or image, liked or deleted. Each call returns a NetworkResult
 * with a DomainError on failure.
 */
package com.minevex.corecontracts.socialevents

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.PostComment
import java.io.File

interface SocialEventsRepository {

    /**
     * Both paging values are optional and default to null.
     */
    suspend fun getSocialEvents(
        limit: Int? = null,
        offset: Int? = null
    ): NetworkResult<List<FeedEvent>, DomainError>

    suspend fun getSocialEventById(
        id: Int
    ): NetworkResult<FeedEvent, DomainError>

    /**
     * Unlike the comment report call, success here carries a String.
     */
    suspend fun reportEventById(id: Int): NetworkResult<String, DomainError>
    /**
     * Event ids are Long here but Int in getSocialEventById and toggleAttendEvent.
     */
    suspend fun reportEventComment(eventId: Long, reason: String, commentId: Long): NetworkResult<Unit,DomainError>
    suspend fun toggleAttendEvent(eventId: Int): NetworkResult<Unit, DomainError>
    suspend fun sendCommentAsImage(file: File, eventId: Int, comment: String): NetworkResult<PostComment, DomainError>
    suspend fun sendCommentAsText(comment: String, id: Long): NetworkResult<PostComment, DomainError>
    suspend fun likeSocialEventComment(id: Long): NetworkResult<Unit, DomainError>
    suspend fun deleteMyEventComment(itemId: Long, commentId: Long): NetworkResult<Unit, DomainError>
}
