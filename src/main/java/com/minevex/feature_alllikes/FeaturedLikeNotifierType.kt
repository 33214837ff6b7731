/*
 * The closed set of messages carried by the featured-like notifier. A when over it can cover all
 * four cases without an else branch.
 */
package com.minevex.feature_alllikes

import com.minevex.her.models.profiles.NewProfile

sealed class FeaturedLikeNotifierType {
    data class LikeOrSkip(
        val id: Long,
        val showRewind: Boolean = false,
    ) : FeaturedLikeNotifierType()
    data class Rewind(val id: Long) : FeaturedLikeNotifierType()
    data class OutOfFreeActions(val showRewind: Boolean, val newProfile: NewProfile? = null) : FeaturedLikeNotifierType()
    data object Empty : FeaturedLikeNotifierType()
}
