/*
 * Analytics event whose name defaults to "open-main" and is passed to the AnalyticsEvent
 * constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenMain(override val eventName: String = "open-main"): AnalyticsEvent(eventName)
