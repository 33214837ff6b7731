/*
 * Analytics event named share-my-profile, with no properties besides eventName.
 */
package com.minevex.her.models.analytics

data class EventShareMyProfile(override val eventName: String = "share-my-profile") : AnalyticsEvent(eventName)
