/*
 * Applies freshly fetched featured and liked-me profiles to the UI state. The state is first reset
 * to a default non-loading state. If both lists are empty, it becomes the empty-screen state.
 * Otherwise it is filled with mapped featured cards and liked-me cards, which are blurred unless
 * hasWlmFeature is true, plus counters and free-action counts. Then notification collection starts
 * and the out-of-likes timer event is sent.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.feature_alllikes.mapToFeaturedLikeCardProfile
import com.minevex.her.models.profiles.MeetProfiles
import com.minevex.her.models.profiles.NewProfile
import kotlinx.coroutines.flow.update

internal suspend fun AllLikesViewModel.applyMeetProfiles(
    profilesExtended: MeetProfiles,
    profilesLikedMe: List<NewProfile>
) {
    _uiState.update {
        AllLikesUiState(isLoading = false)
    }
    // The empty state needs both sources empty. For example, no featured profiles with 3 liked-me
    // profiles still takes the filled branch.
    if (profilesExtended.profiles.isEmpty() && profilesLikedMe.isEmpty()) {
        _uiState.update { AllLikesUiState(isAllLikesEmpty = true) }
    } else {
        val mappedProfiles = profilesExtended.profiles.mapToFeaturedLikeCardProfile(isMetric())
        val featuredLike = mappedProfiles.firstOrNull()
        // A null counts value reads as 0 for both counters.
        val numberOfUnprocessedViews = unreadNotificationCount.value?.unprocessedViews ?: 0
        val numberOfUnprocessedLikes = unreadNotificationCount.value?.unreadLikes ?: 0
        _uiState.update {
            it.copy(
                blurAllLikesProfile = !hasWlmFeature,
                allLikesProfiles = profilesLikedMe.toUserCardType(
                    isBlurred = !hasWlmFeature,
                    localUserRelationshipGoal = localUserRelationshipGoal,
                    isMetric = isMetric()
                ),
                featuredLikedProfiles = mappedProfiles,
                outOfLikes = profilesExtended.outOfLikes,
                currentFeaturedProfile = featuredLike,
                rawUnprocessedViewsCounter = numberOfUnprocessedViews,
                rawUnprocessedLikesCounter = numberOfUnprocessedLikes,
                freeActionsLeft = profilesExtended.freeActionsLeft,
                totalFreeActions = profilesExtended.totalFreeActions,
            )
        }
        collectNewNotifications()
        _uiEvent.send(AllLikesUiEvent.SetupOutOfLikesTimer(profilesExtended.outOfLikes))
    }
}
