/*
 * Holds only a defaulted event name, handed unchanged to AnalyticsEvent's constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenEvents(
  override val eventName: String = "open-events-profile",
) : AnalyticsEvent(eventName)
