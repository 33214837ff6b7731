/*
 * Holds an immutable snapshot of the featured-like screen; every field has a default, so
 * FeaturedLikeUiState() builds the starting state.
 */
package com.minevex.feature_alllikes.featuredlike

import com.minevex.her.models.profiles.NewProfile

data class FeaturedLikeUiState(
    val isLoadingNextProfile: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val hasSeeAllYourLikes: Boolean = false,
    val freeActionsLeft: Int = 0,
    val totalFreeActions: Int = 0,
    val profiles: List<NewProfile> = emptyList(),
    val currentFeaturedProfile: NewProfile = NewProfile.EMPTY,
    val previousFeaturedProfile: NewProfile? = null,
)
