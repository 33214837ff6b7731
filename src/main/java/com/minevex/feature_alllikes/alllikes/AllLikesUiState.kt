/*
 * Immutable snapshot of the all-likes screen: load and error flags, the all-likes and featured
 * lists with their pagination flags, raw counters and free-action totals. Display values are
 * derived from these fields, so changes go through copy().
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.feature_alllikes.alllikes.adapter.UserCardType

data class AllLikesUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isAllLikesEmpty: Boolean = false,
    val blurAllLikesProfile: Boolean = false,
    val allLikesProfiles: List<UserCardType> = emptyList(),
    val featuredLikedProfiles: List<FeaturedLikeCardProfile> = emptyList(),
    val outOfLikes: Boolean = false,
    val isEndOfFeaturedLikesPagination: Boolean = false,
    val isEndOfAllLikesPagination: Boolean = false,
    val isFetchingNextAllLikesPage: Boolean = false,
    val currentFeaturedProfile: FeaturedLikeCardProfile? = null,
    val previousFeaturedProfile: FeaturedLikeCardProfile? = null,
    val rawUnprocessedViewsCounter: Int = 0,
    val rawUnprocessedLikesCounter: Int = 0,
    val freeActionsLeft: Int = 0,
    val totalFreeActions: Int = 0,
    val isRewindVisible: Boolean = false,
) {
    /**
     * True only when none of the loading, error or isAllLikesEmpty flags is set; isAllLikesEmpty
     * is separate from the list-based isAllLikesEmptyState.
     */
    fun isSuccess() = !isLoading && !isError && !isAllLikesEmpty

    /**
     * Computed once at construction, unlike the getters below, and left out of equals and copy
     * parameters.
     */
    val isAllLikesEmptyState = allLikesProfiles.isEmpty()

    val isSeeAllLikesButtonVisible =
        isSuccess() && blurAllLikesProfile && !isAllLikesEmptyState

    val formattedUnprocessedViewsCounter: String
        get() = when {
            // For example, 150 shows "99+" and 99 shows "99".
            rawUnprocessedViewsCounter > 99 -> "99+"
            else -> rawUnprocessedViewsCounter.toString()
        }

    val formattedUnprocessedLikesCounter: String
        get() = when {
            rawUnprocessedLikesCounter > 99 -> "99+"
            // Zero yields an empty string, whereas the views counter shows "0".
            rawUnprocessedLikesCounter == 0 -> ""
            else -> rawUnprocessedLikesCounter.toString()
        }

    val featureLikedEmptyState: FeaturedLikeEmptyState
        get() = when {
            // A non-empty featured list shows no empty state unless out of likes; an empty list
            // picks the free or platinum variant by the blur flag.
            featuredLikedProfiles.isNotEmpty() -> when {
                outOfLikes -> FeaturedLikeEmptyState.OUT_OF_LIKES
                else -> FeaturedLikeEmptyState.NONE
            }
            blurAllLikesProfile -> FeaturedLikeEmptyState.EMPTY_STATE_FREE_USERS
            else -> FeaturedLikeEmptyState.EMPTY_STATE_PLATINUM_USERS
        }
}
