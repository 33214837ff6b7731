/*
 * Holds the profile screen's state as one immutable data class. Every field has a default, so a
 * no-argument call builds an empty starting state, and copy makes updated states.
 */
package com.minevex.feature_profile.profile.fragment

import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.users.VerifiedStatus

data class ProfileFragmentUiState(
    val userId: Long = 0,
    val name: String = "",
    val username: String = "",
    val isMetric: Boolean = false,
    val photos: List<String> = listOf(),
    val nameAndAge: String = "",
    val verifiedStatus: VerifiedStatus.Status? = null,
    val distance: Double = 0.0,
    val location: String = "",
    val completion: Float = 0f,
    val feelings: Feeling? = null,
    val likedYou: Boolean = false,
    val adapterData: List<SelfProfileItem> = listOf(),
    val hasSuperlikedTheUser: Boolean = false,
)
