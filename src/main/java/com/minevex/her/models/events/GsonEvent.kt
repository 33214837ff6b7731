/*
 * Converts nullable event fields, each passed through orDefault, into a NewProfileEvent.
 */
package com.minevex.her.models.events

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfileEvent

data class GsonEvent(val id: Int?, val image_url: String?) {

    fun toProfileEvent(): NewProfileEvent = NewProfileEvent(
        id.orDefault(),
        image_url.orDefault()
    )
}
