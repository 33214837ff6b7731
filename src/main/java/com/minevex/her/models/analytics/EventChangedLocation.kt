/*
 * Analytics event whose name defaults to "switched-location" and is passed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventChangedLocation(
    override val eventName: String = "switched-location"
) : AnalyticsEvent(eventName = eventName)
