/*
 * One batch of profiles with the out-of-likes flag and free actions left out of the total.
 */
package com.minevex.her.models.profiles

data class MeetProfiles(
    val profiles: List<NewProfile>,
    val outOfLikes: Boolean,
    val freeActionsLeft: Int,
    val totalFreeActions: Int
)
