/*
 * Events the members hub screen reacts to once: an error, or a refreshed user.
 */
package com.minevex.her.profile.membershub

import com.minevex.her.models.users.NewUser

sealed class MemberHubUiEvent {
    data object DisplayError : MemberHubUiEvent()
    data class UpdateView(val user: NewUser) : MemberHubUiEvent()
}
