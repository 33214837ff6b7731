/*
 * Serializable match result that adds icebreakers to the profile, with an EMPTY default instance.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.meet.MatchIcebreaker

import java.io.Serializable

data class NewMatch(
    val conversationId: Int,
    val matched: Boolean,
    val profile: NewProfile,
    val icebreakers: List<MatchIcebreaker>,
) : Serializable {
    companion object {
        /**
         * Zero id, unmatched, NewProfile.EMPTY and no icebreakers.
         */
        val EMPTY = NewMatch(0, false, NewProfile.EMPTY, emptyList())
    }
}
