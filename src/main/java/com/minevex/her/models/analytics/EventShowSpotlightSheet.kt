/*
 * Analytics event named spotlight-cta-nudge; action is its one property besides eventName.
 */
package com.minevex.her.models.analytics

data class EventShowSpotlightSheet(
    override val eventName: String = "spotlight-cta-nudge",
    val action: String
) : AnalyticsEvent(eventName)
