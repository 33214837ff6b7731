/*
 * Closed set of events, some carrying an origin string, a profile or a flag, that a consumer can
 * match exhaustively in a when expression.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.her.models.profiles.NewProfile

sealed class AllLikesUiEvent {
    data class NavigateToSeeAllLikesPaywall(val origin: String) : AllLikesUiEvent()
    data class NavigateToProfile(val profile: NewProfile) : AllLikesUiEvent()
    data class SetupOutOfLikesTimer(val isOutOfLikes: Boolean) : AllLikesUiEvent()
    /**
     * Cases without a payload are data objects, so each is one shared instance with a readable
     * toString.
     */
    data object NavigateToViewedMe : AllLikesUiEvent()
    data object NavigateToBoost : AllLikesUiEvent()
    data object NavigateToRewindPaywall : AllLikesUiEvent()
    data object NavigateToFeaturedLikeProfile : AllLikesUiEvent()
    data object ShowGenericError : AllLikesUiEvent()
}
