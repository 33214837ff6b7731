/*
 * Analytics event named events-empty-state, with no properties besides eventName.
 */
package com.minevex.her.models.analytics

data class EventsEmptyState(override val eventName: String = "events-empty-state") : AnalyticsEvent(eventName)
