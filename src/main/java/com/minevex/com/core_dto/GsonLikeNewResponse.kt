/*
 * Carries the reply to a like event and turns it into a NewMatch; the JSON key conversation_id is
 * read into the property conversionId.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.meet.MatchIcebreaker
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile

/**
 * The Gson response model for like events.
 */
data class GsonLikeNewResponse(
    @SerializedName("conversation_id")
    val conversionId: Int? = null,
    val matched: Boolean? = null,
    @SerializedName("profile_dynamic")
    val profileDynamic: GsonNewProfile? = null,
    val icebreakers: List<MatchIcebreaker>? = null
) {
    /**
     * Arguments reach NewMatch by position, so their order must match its constructor; a null
     * profile becomes NewProfile.EMPTY and null icebreakers an empty list.
     */
    @Deprecated("https://tracker.example/browse/HA-9289")
    fun toMatch(): NewMatch = NewMatch(
        conversionId.orDefault(),
        matched.orDefault(),
        profileDynamic?.toNewProfile() ?: NewProfile.EMPTY,
        icebreakers.orEmpty()
    )
}
