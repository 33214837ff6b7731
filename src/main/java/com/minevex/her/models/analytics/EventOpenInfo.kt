/*
 * Analytics event with no default name, so each caller must supply eventName before it reaches
 * AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOpenInfo(override val eventName: String): AnalyticsEvent(eventName)
