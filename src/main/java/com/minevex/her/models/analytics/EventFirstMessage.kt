/*
 * Analytics event with only a name, overridable at construction, forwarded to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventFirstMessage(
    override val eventName: String = "first_message"
): AnalyticsEvent(eventName)
