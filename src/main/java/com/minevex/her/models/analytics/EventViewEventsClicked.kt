/*
 * Analytics event named button-events-profile, with no properties besides eventName.
 */
package com.minevex.her.models.analytics

data class EventViewEventsClicked(override val eventName: String = "button-events-profile") : AnalyticsEvent(eventName)
