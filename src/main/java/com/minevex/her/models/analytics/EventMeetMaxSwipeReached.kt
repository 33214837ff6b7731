/*
 * Name-only analytics event whose default name string differs from the class name.
 */
package com.minevex.her.models.analytics

data class EventMeetMaxSwipeReached(
    override val eventName: String = "display-swipe-limit"
): AnalyticsEvent(eventName)
