/*
 * Dispatches featured-like notifier events onto the view model's state. A like or skip is handled,
 * then more featured profiles are requested. Running out of free actions marks the state and
 * starts the out-of-likes timer. Rewind delegates by id.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.feature_alllikes.FeaturedLikeNotifierType
import com.minevex.feature_alllikes.toFeaturedLikeCardProfile
import kotlinx.coroutines.flow.update

internal suspend fun AllLikesViewModel.handleFeaturedLikeNotifier(type: FeaturedLikeNotifierType) {
    when (type) {
        is FeaturedLikeNotifierType.LikeOrSkip -> {
            onSkipOrLikeAFeaturedProfile(type.id, type.showRewind)
            getMoreFeaturedLikedProfiles()
        }
        is FeaturedLikeNotifierType.OutOfFreeActions -> {
            // A null newProfile leaves currentFeaturedProfile null. The state is changed before
            // the timer event is sent.
            _uiState.update {
                it.copy(
                    outOfLikes = true,
                    currentFeaturedProfile = type.newProfile?.toFeaturedLikeCardProfile(isMetric()),
                    isRewindVisible = type.showRewind,
                )
            }
            _uiEvent.send(AllLikesUiEvent.SetupOutOfLikesTimer(true))
        }
        is FeaturedLikeNotifierType.Rewind -> onRewindProfile(type.id)
        is FeaturedLikeNotifierType.Empty -> _uiState.update {
            it.copy(
                featuredLikedProfiles = emptyList()
            )
        }
    }
}
