/*
 * Event for selecting the nearby tab, with a default name that a caller may replace.
 */
package com.minevex.her.models.analytics

data class EventSelectNearbyTab(
    override val eventName: String = "select-nearby"
): AnalyticsEvent(eventName)
