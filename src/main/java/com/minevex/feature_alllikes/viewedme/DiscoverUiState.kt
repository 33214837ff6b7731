/*
 * Lists the states a discover screen can be in: a profile list in one of three forms, or an error,
 * empty, location-required or loading state.
 */
package com.minevex.feature_alllikes.viewedme

import com.minevex.her.models.profiles.NewProfile

sealed class DiscoverUiState {
    /**
     * Sealed, so a when over Profiles covers DisplayNew, DisplayNewBlurred and AddMore, and each
     * of them carries profileList.
     */
    sealed class Profiles(
        val profileList: List<NewProfile>
    ) : DiscoverUiState() {
        class DisplayNew(
            profileList: List<NewProfile>,
            val showOverlay: Boolean,
            val isAdvancedFilterVisible: Boolean = false
        ) : Profiles(profileList)

        class DisplayNewBlurred(profileList: List<NewProfile>, val showOverlay: Boolean) : Profiles(profileList)
        class AddMore(profileList: List<NewProfile>) : Profiles(profileList)
    }

    data object DisplayError : DiscoverUiState()

    data object DisplayEmptyState : DiscoverUiState()

    data object DisplayLocationRequired : DiscoverUiState()

    data object Loading : DiscoverUiState()
}
