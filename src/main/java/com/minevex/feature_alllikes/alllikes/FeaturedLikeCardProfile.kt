/*
 * Immutable record of one featured-like card: a notification id alongside the profile's display
 * fields and superlike flag.
 */
package com.minevex.feature_alllikes.alllikes

data class FeaturedLikeCardProfile(
    val notificationId: Long,
    val id: Long,
    val nameAndAge: String,
    val isOnline: Boolean,
    val isVerified: Boolean,
    val distance: Double,
    val isMetric: Boolean,
    val relationship: String,
    val photoUrl: String,
    val isSuperlike: Boolean
)
