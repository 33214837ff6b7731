/*
 * Analytics event whose name defaults to "open-notifications" and is passed to the AnalyticsEvent
 * constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenNotifications(override val eventName: String = "open-notifications"): AnalyticsEvent(eventName)
