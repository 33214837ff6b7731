/*
 * Analytics event carrying the default name "open-sheet-drinking", which it forwards to
 * AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOpenSheetDrinking(override val eventName: String = "open-sheet-drinking"): AnalyticsEvent(eventName)
