/*
 * Review-incentive-dismissed analytics event that carries no data beyond its default event name.
 */
package com.minevex.her.models.analytics

data class ReviewIncentiveDismissed(
	override val eventName: String = "review-incentive-dismissed"
) : AnalyticsEvent(eventName)
