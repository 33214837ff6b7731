/*
 * Analytics event named button-share-profile, with no properties besides eventName.
 */
package com.minevex.her.models.analytics

data class EventShareButtonClicked(override val eventName: String = "button-share-profile") : AnalyticsEvent(eventName)
