/*
 * Holds a profile record whose fields may all be absent and turns it into a WhoLikedMeProfile. The
 * conversion fills every missing value, wraps the result in a NewProfile, and pairs it with the
 * moment the like happened.
 */
package com.minevex.her.profiles

import com.minevex.her.models.orDefault
import com.minevex.her.models.events.GsonEvent
import com.minevex.her.models.profiles.GsonProfileImage
import com.minevex.her.models.profiles.GsonProfileProperty
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.wholikedme.WhoLikedMeProfile
import java.util.Date

/**
 * Every field is nullable, so an absent value stays null here. Nulls are replaced only inside
 * toWhoLikedMeProfile.
 */
data class GsonProfileThatLikedMe(
  val about: String?,
  val age: Int?,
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
  val feed_post_count: Int?,
  val past_event_count: Int?,
  val profile_image: GsonProfileImage?,
  val properties: List<GsonProfileProperty>?,
  val recommender: String?,
  val username: String?,
  val liked_timestamp: Long?,
  val verified: Boolean?
) {

  /**
   * Scalar nulls go through orDefault, and null lists become empty lists. A missing profile image
   * becomes NewProfileImage.EMPTY. Fields with no source here are always fixed: answers is empty,
   * spotify, feelings and notificationId are null, lastOnline is 0, and both hasLiked flags are
   * false.
   */
  fun toWhoLikedMeProfile(): WhoLikedMeProfile {
    // liked_timestamp is read as seconds and multiplied by 1000 to get the milliseconds Date
    // expects, so 1_700_000_000 becomes 1_700_000_000_000. A null timestamp falls back to the
    // current time.
    return WhoLikedMeProfile(
      NewProfile(
        about = about.orDefault(),
        age = age.orDefault(),
        answers = emptyList(),
        available = available.orDefault(),
        distance = distance.orDefault(),
        profileEvents = events?.map { it.toProfileEvent() }.orEmpty(),
        futureEventCount = future_event_count.orDefault(),
        height = height.orDefault(),
        id = id.orDefault(),
        images = images?.map(GsonProfileImage::toProfileImage).orEmpty(),
        likedByUser = liked_by_user.orDefault(),
        matched = matched.orDefault(),
        moderator = moderator.orDefault(),
        name = name.orDefault(),
        online = online.orDefault(),
        pastEventCount = past_event_count.orDefault(),
        feedPostCount = feed_post_count ?: 0,
        profileImage = profile_image?.toProfileImage() ?: NewProfileImage.EMPTY,
        properties = properties?.map(GsonProfileProperty::toProfileProperty).orEmpty(),
        recommender = recommender.orDefault(),
        spotify = null,
        username = username.orDefault(),
        verified = verified ?: false,
        lastOnline = 0L,
        feelings = null,
        notificationId = null,
        hasLikedTheUser = false,
        hasSuperlikedTheUser = false
      ),
      liked_timestamp?.let { Date(it * 1_000) } ?: Date()
    )
  }
}
