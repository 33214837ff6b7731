package com.minevex.her.models.facebook

import com.minevex.her.models.events.FacebookEvent

sealed class FacebookRequestEventsResponse {
    /**
     *  Success represents a successful response from the server
     */
    class SuccessFirstPage(val events: List<FacebookEvent>, val hasMore: Boolean) : FacebookRequestEventsResponse()
    /**
     * Same fields as SuccessFirstPage; only the type tells a later page from the first.
     */
    class Success(val events: List<FacebookEvent>, val hasMore: Boolean) : FacebookRequestEventsResponse()

    /**
     * Carries no events and no hasMore flag.
     */
    object Empty : FacebookRequestEventsResponse()

    /**
     *   Error represents an error from the server
     */
    object Error : FacebookRequestEventsResponse()
}
