/*
 * Analytics event for a profile click from a feed item; underscored default name.
 */
package com.minevex.her.models.analytics

data class EventProfileClickFromFeedItem(
    override val eventName: String = "profile_click_from_feed_item"
) : AnalyticsEvent(eventName)
