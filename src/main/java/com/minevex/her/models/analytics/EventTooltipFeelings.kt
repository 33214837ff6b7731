/*
 * Analytics event named feelings-tooltip-displayed, with no properties besides eventName.
 */
package com.minevex.her.models.analytics

data class EventTooltipFeelings(override val eventName: String = "feelings-tooltip-displayed") : AnalyticsEvent(eventName)
