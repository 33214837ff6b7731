package com.minevex.her.models.users

import com.minevex.her.models.feed.ProfileStub

/*
*   Data class to hold a friend status and profile stub
*/
data class FriendStub (
    val status: FriendStatus,
    val profile: ProfileStub
)
