/*
 * Analytics event whose name defaults to "button-block-profile" and is passed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventBlockButtonClicked(
    override val eventName: String = "button-block-profile"
) : AnalyticsEvent(eventName = eventName)
