/*
 * Analytics event named button-posts-profile, with no properties besides eventName.
 */
package com.minevex.her.models.analytics

data class EventViewPostsClicked(override val eventName: String = "button-posts-profile") : AnalyticsEvent(eventName)
