/*
 * Maps profiles one-to-one into adapter card models, in list order. Profiles that superliked the
 * user become superlike cards, and all others become regular cards. Regular cards take the
 * caller's blur, relationship-goal and unit settings; superlike cards take only the unit setting.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.feature_alllikes.alllikes.adapter.UserCardType
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfilePropertyKey

fun List<NewProfile>.toUserCardType(
    isBlurred: Boolean,
    localUserRelationshipGoal: String,
    isMetric: Boolean,
): List<UserCardType> =
    map {
        // Joins all relationship-goal values with the default ", " separator, preferring custom
        // text over display text; a missing property yields "".
        val matchRelationshipWithLocal = it.getPropertyByKey(ProfilePropertyKey.RELATIONSHIP_GOAL)?.values?.joinToString { value ->
            value.custom ?: value.display
        }.orEmpty()

        if (it.hasSuperlikedTheUser) {
            UserCardType.UserCardSuperLikeUi(
                id = it.id,
                name = it.name,
                age = it.age,
                distance = it.distance,
                photoUrl = it.profileImage.url,
                isMetric = isMetric
            )
        } else {
            // The matching intent is shown only when both goals are non-empty and equal ignoring
            // case, e.g. local "Dating" against "dating" shows "dating", otherwise "".
            UserCardType.UserCardUi(
                id = it.id,
                name = it.name,
                age = it.age,
                distance = it.distance,
                isOnline = it.online,
                isVerified = it.verified,
                matchingIntent =
                if (localUserRelationshipGoal.isNotEmpty() && matchRelationshipWithLocal.isNotEmpty()
                    && localUserRelationshipGoal.equals(matchRelationshipWithLocal, ignoreCase = true)
                ) matchRelationshipWithLocal else "",
                photoUrl = it.profileImage.url,
                isBlurred = isBlurred,
                isMetric = isMetric
            )
        }
    }
