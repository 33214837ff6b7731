/*
 * Analytics event carrying the default name "open-privacy-options", which it forwards to
 * AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOpenPrivacyOptions(override val eventName: String = "open-privacy-options"): AnalyticsEvent(eventName)
