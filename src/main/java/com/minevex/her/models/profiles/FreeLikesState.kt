/*
 * Holds an out-of-likes flag with remaining and total free action counts.
 */
package com.minevex.her.models.profiles

data class FreeLikesState(
    val isOutOfLikes: Boolean,
    val freeActionsLeft: Int,
    val totalFreeActions: Int
)
