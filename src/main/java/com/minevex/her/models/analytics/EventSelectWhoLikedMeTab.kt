/*
 * Event for selecting the who-liked-me tab, with a default name a caller may replace.
 */
package com.minevex.her.models.analytics

data class EventSelectWhoLikedMeTab(
    override val eventName: String = "select-who-liked-me"
) : AnalyticsEvent(eventName)
