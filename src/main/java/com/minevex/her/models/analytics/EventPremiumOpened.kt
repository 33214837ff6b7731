/*
 * Event for opening premium, with the source built into the name, so source "feed" yields
 * "premium-opened-feed".
 */
package com.minevex.her.models.analytics

data class EventPremiumOpened(
    val source: String
) : AnalyticsEvent(eventName = "premium-opened-${source}")
