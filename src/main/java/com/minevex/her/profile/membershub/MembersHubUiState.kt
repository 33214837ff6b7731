/*
 * Loading flag that the fragment maps to showing or dismissing its dialog.
 */
package com.minevex.her.profile.membershub

data class MembersHubUiState(
    val isLoading: Boolean = false
)
