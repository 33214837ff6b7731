/*
 * Holds one pill-selection screen's state, starting as loading with no pills, an empty title and
 * saving disabled.
 */
package com.minevex.her.profile.completion

import com.minevex.her.models.profiles.ProfileProperty

data class SelectablePillUiState(
    val title: String = "",
    val selectablePills: List<SelectablePill> = emptyList(),
    val isSaveButtonEnabled: Boolean = false,
    val property: ProfileProperty = ProfileProperty.EMPTY,
    val isLoading: Boolean = true,
)
