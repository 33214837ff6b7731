/*
 * Holds only a defaulted event name; callers may override it per instance.
 */
package com.minevex.her.models.analytics

data class EventOpenChangeLocationFromMeet(
  override val eventName: String = "open-change-location-meet"
) : AnalyticsEvent(eventName)
