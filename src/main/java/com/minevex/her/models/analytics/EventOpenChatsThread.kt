/*
 * Carries the opened conversation's id; eventName defaults unless a caller overrides it.
 */
package com.minevex.her.models.analytics

data class EventOpenChatsThread(
  override val eventName: String = "open-chats-thread",
  val conversationId: Long,
) : AnalyticsEvent(eventName)
