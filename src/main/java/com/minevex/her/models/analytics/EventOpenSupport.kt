/*
 * Analytics event whose name defaults to "open-support" and is passed to the AnalyticsEvent
 * constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenSupport(override val eventName: String = "open-support"): AnalyticsEvent(eventName)
