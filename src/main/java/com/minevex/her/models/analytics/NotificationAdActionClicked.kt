/*
 * Click event for an ad notification's action, keyed by notification id; @JvmOverloads lets Java
 * pass only the id.
 */
package com.minevex.her.models.analytics

data class NotificationAdActionClicked @JvmOverloads constructor(
    override val eventName: String = "ad_notification_action_clicked",
    val notificationId: Long
) : AnalyticsEvent(eventName)
