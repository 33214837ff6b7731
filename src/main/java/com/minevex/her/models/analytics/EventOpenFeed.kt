/*
 * Holds only a defaulted event name; two instances with equal names compare equal.
 */
package com.minevex.her.models.analytics

data class EventOpenFeed(
  override val eventName: String = "open-feed",
) : AnalyticsEvent(eventName)
