/*
 * Name-only analytics event, and its default name is handed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventFirstLogin(
    override val eventName: String = "first_login"
): AnalyticsEvent(eventName)
