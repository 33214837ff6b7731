/*
 * Review-incentive-confirmed analytics event that carries no data beyond its default event name.
 */
package com.minevex.her.models.analytics

data class ReviewIncentiveConfirmed(
	override val eventName: String = "review-incentive-confirmed"
) : AnalyticsEvent(eventName)
