/*
 * Name-only analytics event whose default name string differs from the class name.
 */
package com.minevex.her.models.analytics

data class EventMeetShowEmptyProfiles(
    override val eventName: String = "meet-profile-stack-empty"
): AnalyticsEvent(eventName)
