/*
 * Pairs a friendship status with the full profile it describes.
 */
package com.minevex.her.models.users

import com.minevex.her.models.profiles.NewProfile

data class Friend(
    val status: FriendStatus,
    val profile: NewProfile
)
