/*
 * Maps a profile between a nullable, snake_case wire model and the NewProfile domain model, in
 * both directions. toNewProfile fills in missing values with defaults and converts nested events,
 * images and properties into their domain forms. It also resolves the friendship string to a
 * FriendStatus. fromNewProfile goes the other way and builds the nested wire objects from domain
 * values. The friend status is written out as its statusString and read back by matching that same
 * string.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.events.GsonEvent
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.orDefault
import com.minevex.her.models.users.FriendStatus

/**
 * Every property is nullable, and five of them default to null when the constructor leaves them
 * out: liked_timestamp, viewed_me_timestamp, feelings, notification_id and friendship_status. In
 * toNewProfile, a friendship_status that is null, or that no FriendStatus has as its statusString,
 * resolves to FriendStatus.NONE.
 */
data class GsonNewProfile(
    val about: String?,
    val age: Int?,
    val answers: List<ProfileQuestion>?,
    val available: Boolean?,
    val distance: Double?,
    val events: List<GsonEvent>?,
    val future_event_count: Int?,
    val height: Float?,
    val id: Long?,
    val images: List<GsonProfileImage>?,
    val liked_by_user: Boolean?,
    val liked_timestamp: Long? = null,
    val has_liked_the_viewer: Boolean?,
    val has_superliked_the_viewer: Boolean?,
    val matched: Boolean?,
    val moderator: Boolean?,
    val name: String?,
    val online: Boolean?,
    val past_event_count: Int?,
    val feed_post_count: Int?,
    val profile_image: GsonProfileImage?,
    val properties: List<GsonProfileProperty>?,
    val recommender: String?,
    val spotify: ProfileSpotifySection?,
    val username: String?,
    val verified: Boolean?,
    val viewed_me_timestamp: Long? = null,
    val last_online: Long?,
    val feelings: Feeling? = null,
    val notification_id: Long? = null,
    val friendship_status: String? = null
) {
    /**
     * Null scalars go through orDefault() and null lists become empty lists. likedTimestamp,
     * viewedMeTimeStamp, notificationId, feelings and spotify stay nullable.
     */
    fun toNewProfile() = NewProfile(
        about = about.orDefault(),
        age = age.orDefault(),
        answers = answers.orEmpty(),
        available = available.orDefault(),
        distance = distance.orDefault(),
        profileEvents = events.orEmpty().map { it.toProfileEvent() },
        futureEventCount = future_event_count.orDefault(),
        height = height.orDefault(),
        id = id.orDefault(),
        images = images.orEmpty().map { it.toProfileImage() },
        likedByUser = liked_by_user.orDefault(),
        matched = matched.orDefault(),
        moderator = moderator.orDefault(),
        name = name.orDefault(),
        online = online.orDefault(),
        pastEventCount = past_event_count.orDefault(),
        feedPostCount = feed_post_count ?: 0,
        profileImage = profile_image?.toProfileImage() ?: NewProfileImage.EMPTY,
        properties = properties.orEmpty().map { it.toProfileProperty() },
        recommender = recommender.orDefault(),
        spotify = spotify,
        username = username.orDefault(),
        verified = verified ?: false,
        likedTimestamp = liked_timestamp,
        viewedMeTimeStamp = viewed_me_timestamp,
        lastOnline = last_online.orDefault(),
        feelings = feelings,
        notificationId = notification_id,
        hasLikedTheUser = has_liked_the_viewer.orDefault(),
        hasSuperlikedTheUser = has_superliked_the_viewer.orDefault(),
        friendStatus = FriendStatus.values().firstOrNull { it.statusString == friendship_status } ?: FriendStatus.NONE,
    )

    /**
     * Holds the domain-to-wire conversion so it can be called without an existing wire instance.
     */
    companion object {
        // liked_timestamp, viewed_me_timestamp and notification_id are not passed, so they take
        // their null defaults. Converting the result back with toNewProfile therefore gives null
        // likedTimestamp, viewedMeTimeStamp and notificationId. Every image, including the profile
        // image, gets null as its third argument, and each event keeps only id and imageUrl.
        // profile_image is never null here, even when the domain image is NewProfileImage.EMPTY.
        fun fromNewProfile(profile: NewProfile) = GsonNewProfile(
            about = profile.about,
            age = profile.age,
            answers = profile.answers,
            available = profile.available,
            distance = profile.distance,
            events = profile.profileEvents.map { GsonEvent(it.id, it.imageUrl) },
            future_event_count = profile.futureEventCount,
            height = profile.height,
            id = profile.id,
            images = profile.images.map { GsonProfileImage(it.id, it.url, null) },
            liked_by_user = profile.likedByUser,
            matched = profile.matched,
            moderator = profile.moderator,
            name = profile.name,
            online = profile.online,
            past_event_count = profile.pastEventCount,
            feed_post_count = profile.feedPostCount,
            profile_image = GsonProfileImage(profile.profileImage.id, profile.profileImage.url, null),
            properties = profile.properties.map { GsonProfileProperty.fromProfileProperty(it) },
            recommender = profile.recommender,
            spotify = profile.spotify,
            username = profile.username,
            verified = profile.verified,
            last_online = profile.lastOnline,
            feelings = profile.feelings,
            has_liked_the_viewer = profile.hasLikedTheUser,
            has_superliked_the_viewer = profile.hasSuperlikedTheUser,
            friendship_status = profile.friendStatus.statusString,
        )
    }
}
