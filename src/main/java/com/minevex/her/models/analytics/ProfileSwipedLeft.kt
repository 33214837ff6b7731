/*
 * Event for a left profile swipe; its default name is forwarded to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class ProfileSwipedLeft(
    override val eventName: String = "swiped-left"
) : AnalyticsEvent(eventName)
