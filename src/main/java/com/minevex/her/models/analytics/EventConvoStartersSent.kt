/*
 * Analytics event for a sent conversation starter, identified by its starterId.
 */
package com.minevex.her.models.analytics

data class EventConvoStartersSent(
    override val eventName: String = "conversation-starter-sent",
    val starterId: Int
) : AnalyticsEvent(eventName)
