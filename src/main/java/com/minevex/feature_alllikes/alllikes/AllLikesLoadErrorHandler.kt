/*
 * Enters the error state by replacing the entire UI state with a default state that has isError
 * set.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.corecontracts.error.DomainError
import kotlinx.coroutines.flow.update

internal fun AllLikesViewModel.applyLoadError(
    featuredError: DomainError,
    likedMeError: DomainError
) {
    _uiState.update {
        AllLikesUiState(isError = true)
    }
}
