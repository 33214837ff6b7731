/*
 * Tells the profile view wrapper to show a new profile, with rewind on or off.
 */
package com.minevex.feature_notification_section.likes

import com.minevex.her.models.profiles.NewProfile

sealed class ProfileViewWrapperUiEvent {
    data class ShowNewProfile(val newProfile: NewProfile, val enableRewind: Boolean) : ProfileViewWrapperUiEvent()
}
