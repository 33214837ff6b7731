/*
 * Holds one serializable profile together with display strings derived from its properties list.
 * Almost every derived value goes through getPropertyByKey, which returns the first property with
 * a given key. Each property value is shown as its custom text, falling back to its display text,
 * and several values are joined with the default ", " separator. Getters recompute on every access
 * and cache nothing. EMPTY supplies an all-blank instance.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.orDefault
import com.minevex.her.models.users.FriendStatus
import java.io.Serializable

/**
 * likedTimestamp and viewedMeTimeStamp default to null and friendStatus to NONE, so callers may
 * omit them.
 */
data class NewProfile(
    val about: String,
    val age: Int,
    val answers: List<ProfileQuestion>,
    val available: Boolean,
    val distance: Double,
    val profileEvents: List<NewProfileEvent>,
    val futureEventCount: Int,
    val height: Float,
    val id: Long,
    val images: List<NewProfileImage>,
    val likedByUser: Boolean,
    val matched: Boolean,
    val moderator: Boolean,
    val name: String,
    val online: Boolean,
    val pastEventCount: Int,
    val feedPostCount: Int,
    val profileImage: NewProfileImage,
    val properties: List<ProfileProperty>,
    val recommender: String,
    val spotify: ProfileSpotifySection?,
    val username: String,
    val verified: Boolean,
    val likedTimestamp: Long? = null,
    val viewedMeTimeStamp: Long? = null,
    val lastOnline: Long,
    val feelings: Feeling?,
    val notificationId: Long?,
    val hasLikedTheUser: Boolean,
    val hasSuperlikedTheUser: Boolean,
    val friendStatus: FriendStatus = FriendStatus.NONE,
) : Serializable {
    /**
     * Null when the property is missing or has no values. One value is returned as is; for more,
     * only the first is shown with an ellipsis, so ["Queer", "Pan"] becomes "Queer…".
     */
    val sexualityText
        get() = getPropertyByKey(ProfilePropertyKey.SEXUALITY)?.values?.map { it.custom ?: it.display }
            ?.takeUnless { it.isEmpty() }?.run { if (size == 1) first() else "${first()}…" }

    /**
     * Pronouns come before genders, and a missing property is dropped. If both are missing the
     * result is "". A property that is present but has no values joins to "" and still takes a
     * slot, giving ", Woman".
     */
    val identityText
        get() = listOf(
            getPropertyByKey(ProfilePropertyKey.PRONOUN)?.values?.joinToString { it.custom ?: it.display },
            getPropertyByKey(ProfilePropertyKey.GENDER)?.values?.joinToString { it.custom ?: it.display }
        )
            .filterNotNull()
            .joinToString()

    /**
     * Same joining as identityText, in the order sexuality, gender, pronoun.
     */
    val keyInfoGenderId
        get() = listOf(
            getPropertyByKey(ProfilePropertyKey.SEXUALITY)?.values?.joinToString { it.custom ?: it.display },
            getPropertyByKey(ProfilePropertyKey.GENDER)?.values?.joinToString { it.custom ?: it.display },
            getPropertyByKey(ProfilePropertyKey.PRONOUN)?.values?.joinToString { it.custom ?: it.display }
        ).filterNotNull().joinToString()

    /**
     * Takes the first non-null outline icon URL in the same key order. orDefault applies only to
     * the final pronoun lookup.
     */
    val keyInfoGenderIdIconUrl
        get() = getPropertyByKey(ProfilePropertyKey.SEXUALITY)?.iconOutlineUrl
            ?: getPropertyByKey(ProfilePropertyKey.GENDER)?.iconOutlineUrl
            ?: getPropertyByKey(ProfilePropertyKey.PRONOUN)?.iconOutlineUrl.orDefault()

    /**
     * listOfNotNull drops missing properties, so style and status alone give "Mono", and neither
     * gives "".
     */
    val keyInfoRelationshipStyle
        get() = listOfNotNull(
            getPropertyByKey(ProfilePropertyKey.RELATIONSHIP_STYLE)?.values?.joinToString { it.custom ?: it.display },
            getPropertyByKey(ProfilePropertyKey.RELATIONSHIP_STATUS)?.values?.joinToString { it.custom ?: it.display },
        )
            .joinToString()

    val keyInfoRelationshipStyleIconUrl
        get() = getPropertyByKey(ProfilePropertyKey.RELATIONSHIP_STYLE)?.iconOutlineUrl
            ?: getPropertyByKey(ProfilePropertyKey.RELATIONSHIP_STATUS)?.iconOutlineUrl.orDefault()

    /**
     * Order is sex, intimacy, kink; missing ones are skipped.
     */
    val sexualPreferencesText
        get() = listOfNotNull(
            getPropertyByKey(ProfilePropertyKey.SEX)?.values?.joinToString { it.custom ?: it.display },
            getPropertyByKey(ProfilePropertyKey.INTIMACY)?.values?.joinToString { it.custom ?: it.display },
            getPropertyByKey(ProfilePropertyKey.KINK)?.values?.joinToString { it.custom ?: it.display },
        )
            .joinToString()

    val sexualPreferencesIconUrl
        get() = getPropertyByKey(ProfilePropertyKey.SEX)?.iconOutlineUrl
            ?: getPropertyByKey(ProfilePropertyKey.INTIMACY)?.iconOutlineUrl
            ?: getPropertyByKey(ProfilePropertyKey.KINK)?.iconOutlineUrl.orDefault()

    /**
     * Null, not "", when the property is absent.
     */
    val genders
        get() = getPropertyByKey(ProfilePropertyKey.GENDER)?.values
            ?.joinToString { it.custom ?: it.display }

    val pronouns
        get() = getPropertyByKey(ProfilePropertyKey.PRONOUN)?.values
            ?.joinToString { it.custom ?: it.display }

    val lookingFor
        get() = getPropertyByKey(ProfilePropertyKey.LOOKING_FOR)?.values
            ?.joinToString { it.custom ?: it.display }

    /**
     * Linear scan. If several properties share a key, only the first in list order is seen.
     */
    fun getPropertyByKey(key: ProfilePropertyKey): ProfileProperty? {
        return properties.firstOrNull { it.key == key }
    }

    /**
     * The filter helpers keep list order and return an empty list when nothing matches.
     */
    fun getPropertyByCategoryKey(categoryKey: ProfilePropertyCategoryKey): List<ProfileProperty> {
        return properties.filter { it.categoryKey == categoryKey }
    }

    fun getPropertyByType(type: ProfilePropertyType): List<ProfileProperty> {
        return properties.filter { it.type == type }
    }

    fun getPropertyByStyle(style: ProfilePropertyStyle): List<ProfileProperty> {
        return properties.filter { it.style == style }
    }

    fun getPropertyBySelection(selection: ProfilePropertySelection): List<ProfileProperty> {
        return properties.filter { it.selection == selection }
    }

    /**
     * joinToString's default separator makes this "Sam, 30".
     */
    val nameAndAge
        get() = listOf(name, age.toString())
            .joinToString()

    val interestsSectionProperties
        get() = properties.filter { it.section == ProfilePropertySection.INTERESTS }

    /**
     * The profile image comes first, then images in order; no duplicates are removed.
     */
    val allImages: List<NewProfileImage>
        get() = listOfNotNull(profileImage, *images.toTypedArray())

    /**
     * Builds the light stub from id, name and the profile image URL only.
     */
    val stub: ProfileStub
        get() = ProfileStub(id, name, profileImage.url)

    companion object {
        // Mixes positional and named arguments, so the positional ones must stay in constructor
        // order. Unlisted fields take their defaults.
        val EMPTY = NewProfile(
            "",
            0,
            emptyList(),
            false,
            0.0,
            emptyList(),
            0,
            0f,
            0,
            emptyList(),
            likedByUser = false,
            false,
            moderator = false,
            "",
            online = false,
            pastEventCount = 0,
            feedPostCount = 0,
            NewProfileImage.EMPTY,
            emptyList(),
            "",
            null,
            "",
            verified = false,
            lastOnline = 0L,
            feelings = null,
            notificationId = null,
            hasLikedTheUser = false,
            hasSuperlikedTheUser = false,
        )

        // Neither bound is checked against height inside this class.
        const val MIN_HEIGHT = 48
        const val MAX_HEIGHT = 84
    }
}
