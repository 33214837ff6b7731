/*
 * Analytics event with a name and an optional icebreaker id, null when omitted.
 */
package com.minevex.her.models.analytics

data class EventMatchSentMessage(
    override val eventName: String = "match-sent-message",
    val icebreakerId: Int? = null
): AnalyticsEvent(eventName)
