/*
 * Privacy options screen state: a loading flag and a toolbar title string resource.
 */
package com.minevex.feature_privacyoptions

import androidx.annotation.StringRes

data class PrivacyOptionsUiState(
    val isLoading: Boolean = false,
    @StringRes val toolbarTitle: Int = R.string.settings_privacy_options
)
