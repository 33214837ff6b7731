/*
 * Analytics event named feelings-nudge; action is its one property besides eventName.
 */
package com.minevex.her.models.analytics

data class EventShowTryFeelingsSheet(
    override val eventName: String = "feelings-nudge",
    val action: String,
) : AnalyticsEvent(eventName)
