/*
 * Pairs a profile with the date it was liked, plus mutable unread and blur flags.
 */
package com.minevex.her.models.wholikedme

import com.minevex.her.models.profiles.NewProfile

import java.util.Date

data class WhoLikedMeProfile(
    val profile: NewProfile,
    val likedDate: Date,
    var isUnread: Boolean = false,
    var isBlurred: Boolean = false,
)
