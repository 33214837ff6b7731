/*
 * Holds an immutable snapshot of the self-profile screen; every field has a default, so
 * `SelfProfileUiState()` is a valid empty state, changed through `copy()`.
 */
package com.minevex.feature_profile.selfprofile.fragment

import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.users.VerifiedStatus

data class SelfProfileUiState(
    val isRefreshing: Boolean = false,
    val isMetric: Boolean = false,
    val photos: List<String> = listOf(),
    val nameAndAge: String = "",
    val verifiedStatus: VerifiedStatus.Status? = null,
    val distance: Double = 0.0,
    val location: String = "",
    val completion: Float = 0.0f,
    val feeling: Feeling? = null,
    val adapterData: List<SelfProfileItem> = listOf(),
)
