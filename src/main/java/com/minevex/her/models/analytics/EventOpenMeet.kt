/*
 * Analytics event carrying the default name "open-meet", which it forwards to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOpenMeet(override val eventName: String = "open-meet"): AnalyticsEvent(eventName)
