/*
 * Analytics event with just a name, which defaults and is passed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventMessageReceived(
    override val eventName: String = "message_received"
): AnalyticsEvent(eventName)
