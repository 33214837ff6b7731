package com.minevex.her.events

/**
 * Holds the optional error message parsed from a failed event post's body.
 */
data class GsonPostEventsErrorResponse(val error: String?)
