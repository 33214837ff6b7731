/*
 * Event for selecting the online tab, with a default name that a caller may replace.
 */
package com.minevex.her.models.analytics

data class EventSelectOnlineTab(
    override val eventName: String = "select-online"
) : AnalyticsEvent(eventName)
