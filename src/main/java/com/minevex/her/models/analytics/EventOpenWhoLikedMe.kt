/*
 * Analytics event carrying the default name "open-who-liked-me"; as a data class, two instances
 * are equal when their names match.
 */
package com.minevex.her.models.analytics

data class EventOpenWhoLikedMe(override val eventName: String = "open-who-liked-me"): AnalyticsEvent(eventName)
