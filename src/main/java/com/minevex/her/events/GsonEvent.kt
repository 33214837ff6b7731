/*
 * Gson profile event; toProfileEvent maps it to NewProfileEvent, substituting orDefault values for
 * a null id or image_url.
 */
package com.minevex.her.events

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfileEvent

data class GsonEvent(val id: Int?,
                     val image_url: String?) {

    fun toProfileEvent(): NewProfileEvent = NewProfileEvent(
            id.orDefault(),
            image_url.orDefault()
    )
}
