/*
 * Sealed set of profile-screen events, so a when over them can be exhaustive: navigate with a
 * profile, refresh a like button by position, show an error, unavailability or match dialog, or
 * finish after a report.
 */
package com.minevex.feature_profile.profile.activity

import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile

sealed class ProfileActivityUiEvent {
    data class NavigateToProfileFragment(val newProfile: NewProfile) : ProfileActivityUiEvent()
    data class UpdateLikeButtonState(val position: Int) : ProfileActivityUiEvent()
    data object ShowGenericError : ProfileActivityUiEvent()
    data class ShowMatchDialog(val newMatch: NewMatch) : ProfileActivityUiEvent()
    data object ShowProfileNotAvailable : ProfileActivityUiEvent()
    data object FinishAfterOnNewReport : ProfileActivityUiEvent()
}
