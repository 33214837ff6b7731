/*
 * Converts a like response DTO into the NewMatch domain model, filling missing fields with
 * defaults.
 */
package com.minevex.coredata.likes

import com.minevex.com.core_dto.GsonLikeNewResponse
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile

object LikesMapper {

    /**
     * A null profile becomes NewProfile.EMPTY, and null icebreakers become an empty list.
     */
    fun GsonLikeNewResponse.asMatch() = NewMatch(
        conversationId = conversionId.orDefault(),
        matched = matched.orDefault(),
        profile = profileDynamic?.toNewProfile() ?: NewProfile.EMPTY,
        icebreakers = icebreakers ?: emptyList()
    )
}
