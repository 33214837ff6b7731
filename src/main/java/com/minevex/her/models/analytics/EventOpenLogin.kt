/*
 * Analytics event whose name defaults to "open-login" and is handed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOpenLogin(override val eventName: String = "open-login"): AnalyticsEvent(eventName)
