/*
 * Open-events analytics event that carries no data beyond its default event name.
 */
package com.minevex.her.models.analytics

data class OpenEvents(override val eventName: String = "open-events") :
	AnalyticsEvent(eventName)
