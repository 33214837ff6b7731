/*
 * Click event for an ad notification's text, keyed by notification id; the default name applies
 * unless the caller overrides it.
 */
package com.minevex.her.models.analytics

data class NotificationAdTextClicked @JvmOverloads constructor(
    override val eventName: String = "ad_notification_text_clicked",
    val notificationId: Long
) : AnalyticsEvent(eventName)
