/*
 * Analytics event named signup, with no properties besides eventName.
 */
package com.minevex.her.models.analytics

data class EventSignup (override val eventName: String = "signup") : AnalyticsEvent(eventName)
