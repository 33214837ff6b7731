/*
 * Event for swiping to a premium feature, carrying its numeric featureId beside an overridable
 * default name.
 */
package com.minevex.her.models.analytics

data class EventPremiumSwipeToFeature(
    override val eventName: String = "premium-swipe-to-feature",
    val featureId: Int,
) : AnalyticsEvent(
    eventName = eventName,
)
