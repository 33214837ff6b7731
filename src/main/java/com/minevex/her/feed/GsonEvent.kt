/*
 * Turns a nullable event payload into a FeedEvent, replacing each null field through orDefault,
 * and a null list or profile with an empty list or ProfileStub.none().
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFeedUser
import com.minevex.com.core_dto.GsonPostComment
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.orDefault

data class GsonEvent(
    val address: String?,
    val attend: Boolean?,
    val attending: List<GsonFeedUser>?,
    val attending_count: Int?,
    val body: String?,
    val city: String?,
    val comment_count: Int?,
    val comments: List<GsonPostComment>?,
    val ends_at: Long?,
    val id: Int?,
    val image: String?,
    val profile: GsonFeedUser?,
    val share_count: Int?,
    val starts_at: Long?,
    val title: String?,
    val ticket_uri: String?,
    val user_id: Int?,
    val administrative_area: String? = null
) {
    fun toFeedEvent(): FeedEvent {
        // Arguments are positional, so their order must follow FeedEvent's constructor, which
        // takes ticket_uri before title. Nested feed users become ProfileStub values and comments
        // become post comments, one element at a time.
        return FeedEvent(
            address.orDefault(),
            attend.orDefault(),
            attending?.map { it.toProfileStub() } ?: emptyList(),
            attending_count.orDefault(),
            body.orDefault(),
            city.orDefault(),
            comment_count.orDefault(),
            comments?.map { it.toPostComment() } ?: emptyList(),
            ends_at.orDefault(),
            id.orDefault(),
            image.orDefault(),
            profile?.toProfileStub() ?: ProfileStub.none(),
            share_count.orDefault(),
            starts_at.orDefault(),
            ticket_uri.orDefault(),
            title.orDefault(),
            administrative_area.orDefault()
        )
    }
}
