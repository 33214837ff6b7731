/*
 * Contract for logging events: a free-form logEvent plus calls for likes, matches and messages,
 * with first occurrences tracked separately.
 */
package com.minevex.her.models.analytics

interface FbEventsService {
    fun logEvent(event: String)
    fun trackLikeMade()
    fun trackFirstLikeMade()
    fun trackMatchMade()
    fun trackFirstMatch()
    fun trackMessageSent()
    fun trackFirstMessageSent()
    fun trackMessageReceived()
}
