/*
 * Request body for posting events: the auth token plus event ids, built here from one event.
 */
package com.minevex.her.events

import com.minevex.her.models.events.FacebookEvent

data class GsonPostEventsMessage(val token: String, val ids: List<String>) {
    companion object {
        /**
         * The event's id is wrapped in a one-element list.
         */
        fun fromTokenAndFacebookEvent(token: String, event: FacebookEvent) =
            GsonPostEventsMessage(token, listOf(event.id))
    }
}
