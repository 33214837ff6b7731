/*
 * Immutable snapshot of the self profile screen whose defaults give an empty state: no photos,
 * blank text, a null verification status, and zero distance and completion.
 */
package com.minevex.feature_memberhub.selfprofile.fragment

import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem
import com.minevex.her.models.users.VerifiedStatus

data class SelfProfileUiState(
    val isMetric: Boolean = false,
    val photos: List<String> = emptyList(),
    val nameAndAge: String = "",
    val verifiedStatus: VerifiedStatus? = null,
    val distance: Double = 0.0,
    val location: String = "",
    val completion: Float = .0f,
    val adapterData: List<SelfProfileItem> = emptyList()
)
