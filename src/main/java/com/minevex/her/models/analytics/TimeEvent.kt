/*
 * Base type for analytics events that carry an integer time alongside their event name.
 */
package com.minevex.her.models.analytics

abstract class TimeEvent(override val eventName: String, val time: Int) : AnalyticsEvent(eventName)
