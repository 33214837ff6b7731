/*
 * Maps a response whose fields may all be null onto NewMatch, supplying a fallback for each absent
 * field.
 */
package com.minevex.her.profiles

import com.minevex.her.models.meet.MatchIcebreaker
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile

data class GsonLikeNewResponse(
	val conversation_id: Int?,
	val matched: Boolean?,
	val profile_dynamic: GsonNewProfile?,
	val icebreakers: List<MatchIcebreaker>?
) {
	/**
	 * A null profile_dynamic becomes NewProfile.EMPTY and null icebreakers an empty list;
	 * orDefault supplies the fallbacks for conversation_id and matched.
	 */
	fun toMatch(): NewMatch = NewMatch(
		conversationId = conversation_id.orDefault(),
		matched = matched.orDefault(),
		profile = profile_dynamic?.toNewProfile() ?: NewProfile.EMPTY,
		icebreakers = icebreakers.orEmpty()
	)
}
