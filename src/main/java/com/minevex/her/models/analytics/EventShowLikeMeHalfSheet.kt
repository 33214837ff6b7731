/*
 * Analytics event named liked-me-cta-nudge; action is its one property besides eventName.
 */
package com.minevex.her.models.analytics

data class EventShowLikeMeHalfSheet(
    override val eventName: String = "liked-me-cta-nudge",
    val action: String
) : AnalyticsEvent(eventName)
