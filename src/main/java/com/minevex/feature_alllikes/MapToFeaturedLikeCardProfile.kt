/*
 * Converts profile models into card models for the featured-likes screen, copying display fields
 * one to one. The list form keeps the input order.
 */
package com.minevex.feature_alllikes

import com.minevex.feature_alllikes.alllikes.FeaturedLikeCardProfile
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfile

fun List<NewProfile>.mapToFeaturedLikeCardProfile(isMetric: Boolean) =
    map { it.toFeaturedLikeCardProfile(isMetric) }

/**
 * isMetric comes from the caller, not the profile, so every card in a list shares one distance
 * unit. notificationId is passed through orDefault().
 */
fun NewProfile.toFeaturedLikeCardProfile(isMetric: Boolean) =
    FeaturedLikeCardProfile(
        notificationId = notificationId.orDefault(),
        id = id,
        nameAndAge = nameAndAge,
        isOnline = online,
        isVerified = verified,
        distance = distance,
        isMetric = isMetric,
        relationship = keyInfoRelationshipStyle,
        photoUrl = profileImage.url,
        isSuperlike = hasSuperlikedTheUser
    )
