/*
 * Nullable response shape turned into a MeetProfiles with every field filled in.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

data class GsonMeetProfiles(
    val profiles: List<GsonNewProfile>?,
    val out_of_likes: Boolean?,
    val free_actions_left: Int?,
    val total_free_actions: Int?
){
    /**
     * A null list becomes empty, a null flag becomes false, and counts go through orDefault.
     */
    fun toMeetProfiles(): MeetProfiles {
        return MeetProfiles(
            this.profiles?.map { it.toNewProfile() } ?: listOf(),
            this.out_of_likes ?: false,
            this.free_actions_left.orDefault(),
            this.total_free_actions.orDefault()
        )
    }
}
