/*
 * Carries a profile event whose fields may all be null and turns it into a ProfileEvent.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

data class GsonProfileEvent(
    val id: Int?,
    val title: String?,
    val body: String?,
    val image: String?,
    val starts_at: Long?,
) {
    /**
     * Passes each field through orDefault, in constructor order, so null input still yields a
     * ProfileEvent.
     */
    fun toProfileEvent(): ProfileEvent = ProfileEvent(
        id.orDefault(),
        title.orDefault(),
        body.orDefault(),
        image.orDefault(),
        starts_at.orDefault()
        )
}
