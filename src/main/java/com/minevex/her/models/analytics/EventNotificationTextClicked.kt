/*
 * Carries a notification id for a text click; Java callers may omit eventName.
 */
package com.minevex.her.models.analytics

data class EventNotificationTextClicked @JvmOverloads constructor(
  override val eventName: String = "notification_text_clicked",
  val notificationId: Long,
) : AnalyticsEvent(eventName)
