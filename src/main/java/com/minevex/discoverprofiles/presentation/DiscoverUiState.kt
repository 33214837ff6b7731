/*
 * Models each screen state the discover view can render: a location prompt, loading, an error,
 * empty results or a profile list. The list states share their profiles through Profiles. AddMore
 * carries no overlay or filter flags, while the two display variants differ only by the blur
 * factory.
 */
package com.minevex.discoverprofiles.presentation

import com.minevex.coreui.blur.BlurStrategy
import com.minevex.her.models.profiles.NewProfile

sealed class DiscoverUiState {

    object DisplayLocationRequired : DiscoverUiState()

    object Loading : DiscoverUiState()

    object DisplayError : DiscoverUiState()

    data class DisplayEmptyState(
            val isAdvancedFilterVisible: Boolean = false
    ) : DiscoverUiState()

    sealed class Profiles(
            val profileList: List<NewProfile>,
    ) : DiscoverUiState() {

        class AddMore(
                profileList: List<NewProfile>
        ) : Profiles(profileList)

        class DisplayNew(
                profileList: List<NewProfile>,
                val showOverlay: Boolean,
                val isAdvancedFilterVisible: Boolean = false
        ) : Profiles(profileList)

        /**
         * Carries an async factory for the blur strategy rather than a ready strategy.
         */
        class DisplayNewBlurred(
                profileList: List<NewProfile>,
                val blurStrategyFactory: com.minevex.coreui.blur.BlurStrategy.AsyncFactory,
                val showOverlay: Boolean,
                val isAdvancedFilterVisible: Boolean = false
        ) : Profiles(profileList)
    }
}
