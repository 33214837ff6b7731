/*
 * Analytics event carrying the default name "open-filters", which it forwards to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOpenFilters(override val eventName: String = "open-filters"): AnalyticsEvent(eventName)
