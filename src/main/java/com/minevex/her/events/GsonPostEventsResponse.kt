/*
 * Gson-mapped reply to an event post that carries an optional response string.
 */
package com.minevex.her.events

data class GsonPostEventsResponse(val response: String?)
