/*
 * Holds only a defaulted event name, passed straight to AnalyticsEvent's constructor.
 */
package com.minevex.her.models.analytics

data class EventOpenConversations(
  override val eventName: String = "open-chats"
) : AnalyticsEvent(eventName)
