/*
 * Analytics event whose name defaults to "open-my-profile" and is passed to the AnalyticsEvent
 * constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenMyProfile(override val eventName: String = "open-my-profile"): AnalyticsEvent(eventName)
