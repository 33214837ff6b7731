/*
 * Analytics event named unlimited-swipes-cta-nudge; action is its only other property.
 */
package com.minevex.her.models.analytics

data class EventShowUnlimitedSwipesQuarterSheet(
    override val eventName: String = "unlimited-swipes-cta-nudge",
    val action: String
) : AnalyticsEvent(eventName)
