/*
 * Converts the Gson-parsed reply to a like into a `Match`, filling a missing conversation id and
 * matched flag through `orDefault`.
 */
package com.minevex.her.profiles

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.Match
import com.minevex.her.models.profiles.NewProfile

data class GsonLikeResponse(
    val conversation_id: Int?,
    val matched: Boolean?,
    val profile: GsonNewProfile?
) {
    /**
     * A null profile becomes `NewProfile.EMPTY`, so the `Match` always receives a non-null
     * profile.
     */
    fun toMatch() = Match(
        conversation_id.orDefault(),
        matched.orDefault(),
        profile?.toNewProfile()  ?: NewProfile.EMPTY
    )
}
