/*
 * Analytics event whose name defaults to "open-feed-filters" and is passed to the AnalyticsEvent
 * constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenFeedFilters(override val eventName: String = "open-feed-filters"): AnalyticsEvent(eventName)
