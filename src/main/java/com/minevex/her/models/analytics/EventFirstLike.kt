/*
 * Analytics event with no data beyond a name that callers may override.
 */
package com.minevex.her.models.analytics

data class EventFirstLike(
    override val eventName: String = "first_like"
): AnalyticsEvent(eventName)
