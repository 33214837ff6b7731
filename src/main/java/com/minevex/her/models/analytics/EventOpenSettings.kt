/*
 * Analytics event whose name defaults to "open-settings" and is passed to the AnalyticsEvent
 * constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenSettings(override val eventName: String = "open-settings"): AnalyticsEvent(eventName)
