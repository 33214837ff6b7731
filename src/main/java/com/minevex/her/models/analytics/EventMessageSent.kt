/*
 * Analytics event with just a name, which defaults and is passed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventMessageSent(
    override val eventName: String = "message_sent"
): AnalyticsEvent(eventName)
