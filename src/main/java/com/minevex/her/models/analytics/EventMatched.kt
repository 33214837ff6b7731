/*
 * Name-only analytics event; constructing it with no arguments uses the default name.
 */
package com.minevex.her.models.analytics

data class EventMatched(
    override val eventName: String = "matched"
): AnalyticsEvent(eventName)
