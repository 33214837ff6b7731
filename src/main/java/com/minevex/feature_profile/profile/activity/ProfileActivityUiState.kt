/*
 * Immutable profile-screen state whose defaults describe an idle screen with no data.
 */
package com.minevex.feature_profile.profile.activity

data class ProfileActivityUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val recommender: String = "",
    val commonalities: Map<String, List<Int>> = emptyMap(),
)
