/*
 * Holds an event as parsed from JSON with every field nullable, and converts it into the app's
 * FeedEvent model so that the rest of the app never sees nulls from the payload.
 */
package com.minevex.com.core_dto

import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.orDefault

/**
 * Property names are snake_case so Gson can match JSON keys without SerializedName annotations;
 * renaming one silently leaves it null.
 */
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
    val administrative_area: String?
) {
    /**
     * Null strings become empty strings and null lists become empty lists, nested users and
     * comments go through their own mappers, a missing profile becomes ProfileStub.none(), and
     * starts_at and ends_at reach the seconds fields with no unit conversion.
     */
    fun toFeedEvent(): FeedEvent = FeedEvent(
        address = address.orEmpty(),
        attend = attend.orDefault(),
        attending = attending?.map { it.toProfileStub() }.orEmpty(),
        attendingCount = attending_count.orDefault(),
        body = body.orEmpty(),
        city = city.orEmpty(),
        commentCount = comment_count.orDefault(),
        comments = comments?.map { it.toPostComment() }.orEmpty(),
        endsAtSeconds = ends_at.orDefault(),
        id = id.orDefault(),
        image = image.orEmpty(),
        profile = profile?.toProfileStub() ?: ProfileStub.none(),
        shareCount = share_count.orDefault(),
        startsAtSeconds = starts_at.orDefault(),
        ticketUri = ticket_uri.orEmpty(),
        title = title.orEmpty(),
        administrativeArea = administrative_area.orEmpty()
    )
}
