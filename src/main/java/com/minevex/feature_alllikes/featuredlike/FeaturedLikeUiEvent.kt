/*
 * Models the featured-like screen's one-off signals as a sealed hierarchy, so an exhaustive `when`
 * must handle every case; most carry no data, while the match and profile cases carry the model to
 * display.
 */
package com.minevex.feature_alllikes.featuredlike

import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile

sealed class FeaturedLikeUiEvent {
    data object FinishScreen : FeaturedLikeUiEvent()
    data object ShowGenericError : FeaturedLikeUiEvent()
    data class ShowMatchDialog(val newMatch: NewMatch) : FeaturedLikeUiEvent()
    data object NavigateToSuperlikePaywall : FeaturedLikeUiEvent()
    data object NavigateToRewindPaywall : FeaturedLikeUiEvent()
    data object NavigateToSeeAllLikesPaywall : FeaturedLikeUiEvent()
    data class NavigateToProfileFragment(
        val newProfile: NewProfile,
        val isRewindVisible: Boolean
    ) :
        FeaturedLikeUiEvent()

    data object RemovePreviousProfile : FeaturedLikeUiEvent()
}
