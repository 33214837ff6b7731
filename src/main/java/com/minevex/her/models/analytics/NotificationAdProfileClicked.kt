/*
 * Click event for an ad notification's profile, keyed by notification id; Java may call the
 * constructor with the id alone.
 */
package com.minevex.her.models.analytics

data class NotificationAdProfileClicked @JvmOverloads constructor(
    override val eventName: String = "ad_notification_profile_clicked",
    val notificationId: Long
) : AnalyticsEvent(eventName)
