/*
 * Converts profile data between a nullable, Gson-shaped form and the app's NewProfile model, in
 * both directions. Parsed data is read into GsonNewProfile and turned into a NewProfile by
 * toNewProfile, which replaces every null with a fallback. fromNewProfile builds the nullable form
 * back from a NewProfile. Nested events, images and properties go through their own converters on
 * each side.
 */
package com.minevex.her.profiles

import com.minevex.her.events.GsonEvent
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonProfileImage
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.profiles.ProfileSpotifySection

/**
 * Every field is nullable, so any value may be absent from the parsed data. The snake_case names
 * are used exactly as they stand.
 */
data class GsonNewProfile(
    val about: String?,
    val age: Int?,
    val answers: List<ProfileQuestion>?,
    val available: Boolean?,
    val distance: Double?,
    val events: List<GsonEvent>?,
    val friend_count: Int?,
    val friendship_status: String?,
    val future_event_count: Int?,
    val height: Float?,
    val id: Long?,
    val images: List<GsonProfileImage>?,
    val liked_by_user: Boolean?,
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
    val verified: Boolean?
) {
    /**
     * Each null becomes a non-null value: lists become empty, a missing profile_image becomes
     * NewProfileImage.EMPTY, feed_post_count becomes 0, verified becomes false, and other scalars
     * go through orDefault. For example, data with no images yields an empty images list instead
     * of null. friend_count and friendship_status are not copied. lastOnline, feelings,
     * notificationId and both liked-the-user flags are fixed here and not taken from the data.
     */
    fun toNewProfile() = NewProfile(
        about = about.orDefault(),
        age = age.orDefault(),
        answers = answers ?: emptyList(),
        available = available.orDefault(),
        distance = distance.orDefault(),
        profileEvents = events?.map { it.toProfileEvent() } ?: emptyList(),
        futureEventCount = future_event_count.orDefault(),
        height = height.orDefault(),
        id = id.orDefault(),
        images = images?.map { it.toProfileImage() } ?: emptyList(),
        likedByUser = liked_by_user.orDefault(),
        matched = matched.orDefault(),
        moderator = moderator.orDefault(),
        name = name.orDefault(),
        online = online.orDefault(),
        pastEventCount = past_event_count.orDefault(),
        feedPostCount = feed_post_count ?: 0,
        profileImage = profile_image?.toProfileImage() ?: NewProfileImage.EMPTY,
        properties = properties?.map { it.toProfileProperty() } ?: emptyList(),
        recommender = recommender.orDefault(),
        spotify = spotify,
        username = username.orDefault(),
        verified = verified ?: false,
        lastOnline = 0L,
        feelings = null,
        notificationId = null,
        hasLikedTheUser = false,
        hasSuperlikedTheUser = false
    )

    companion object {
        // This maps NewProfile back into the nullable form. friend_count and friendship_status are
        // always null, and every image gets null as its third value. Events keep only their id and
        // imageUrl. As a result, running toNewProfile and then fromNewProfile does not return the
        // original values for those fields.
        fun fromNewProfile(profile: NewProfile) = GsonNewProfile(
            about = profile.about,
            age = profile.age,
            answers = profile.answers,
            available = profile.available,
            distance = profile.distance,
            events = profile.profileEvents.map { GsonEvent(it.id, it.imageUrl) },
            friend_count = null,
            friendship_status = null,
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
            verified = profile.verified
        )
    }
}
