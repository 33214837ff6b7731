/*
 * Turns a parsed friend response into a Friend, substituting defaults for a missing or unknown
 * status and a missing profile, so the conversion does not fail on absent fields.
 */
package com.minevex.her.users

import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.users.Friend
import com.minevex.her.models.users.FriendStatus

data class GsonFriendResponse(val status: String?, val profile: GsonNewProfile?) {
    fun toFriend(): Friend {
        // The status must equal a statusString exactly, including case. A null or unrecognized
        // value becomes NONE.
        val friendStatus = FriendStatus.values().firstOrNull { it.statusString == status } ?: FriendStatus.NONE
        val newProfile = profile?.toNewProfile() ?: NewProfile.EMPTY

        return Friend(friendStatus, newProfile)
    }
}
