/*
 * Analytics event for a submitted post, whose fixed default name callers may replace.
 */
package com.minevex.her.models.analytics

data class EventPostSubmitted(
    override val eventName: String = "post_submitted",
) : AnalyticsEvent(
    eventName = eventName,
)
