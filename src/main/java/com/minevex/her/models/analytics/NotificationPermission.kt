/*
 * Push-status event carrying a status string; @JvmOverloads lets Java callers omit the event name.
 */
package com.minevex.her.models.analytics

data class NotificationPermission @JvmOverloads constructor(
	override val eventName: String = "push-status",
	val status: String
) : AnalyticsEvent(eventName)
