/*
 * Wraps a non-null list of FacebookEvent in a field named data.
 */
package com.minevex.her.models.events

data class FacebookEventsResponse(val data: List<FacebookEvent>)
