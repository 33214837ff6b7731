/*
 * Carries a notification id for a profile click, passing the defaulted event name to
 * AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventNotificationProfileClicked @JvmOverloads constructor(
  override val eventName: String = "notification_profile_clicked",
  val notificationId: Long,
) : AnalyticsEvent(eventName)
