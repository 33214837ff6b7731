/*
 * Analytics event whose default name is "open-new-tutorial", which is shorter than the class name,
 * and is forwarded to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOpenNewProfileMeetTutorial(override val eventName: String = "open-new-tutorial"): AnalyticsEvent(eventName)
