/*
 * Analytics event whose name defaults to "button-edit-profile" and is passed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventEditButtonClicked(
    override val eventName: String = "button-edit-profile"
) : AnalyticsEvent(eventName = eventName)
