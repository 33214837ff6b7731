/*
 * Event for a right profile swipe; its default name is forwarded to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class ProfileSwipedRight(
    override val eventName: String = "swiped-right"
) : AnalyticsEvent(eventName)
