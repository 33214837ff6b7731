/*
 * Review-incentive-displayed analytics event that carries no data beyond its default event name.
 */
package com.minevex.her.models.analytics

data class ReviewIncentiveDisplayed(
	override val eventName: String = "review-incentive-displayed"
) : AnalyticsEvent(eventName)
