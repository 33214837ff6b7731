/*
 * Event for a tap on the friends-profile button; its default name goes to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventViewFriendsClicked(
    override val eventName: String = "button-friends-profile"
) : AnalyticsEvent(eventName)
