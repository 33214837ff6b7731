/*
 * Carries a notification id for an action click; @JvmOverloads lets Java callers omit eventName.
 */
package com.minevex.her.models.analytics

data class EventNotificationActionClicked @JvmOverloads constructor(
  override val eventName: String = "notification_action_clicked",
  val notificationId: Long,
) : AnalyticsEvent(eventName)
