/*
 * Analytics event that carries a required caller-supplied map of filter data with its name.
 */
package com.minevex.her.models.analytics

data class EventMeetFiltersUsed(
    override val eventName: String = "meet-filters-used",
    val filtersData: Map<String, Any>
): AnalyticsEvent(eventName)
