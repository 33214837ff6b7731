/*
 * Event for selecting the views tab, with a default name that a caller may replace.
 */
package com.minevex.her.models.analytics

data class EventSelectWhoViewedMeTab(
    override val eventName: String = "select-views"
) : AnalyticsEvent(eventName)
