/*
 * View-profile event pairing the viewed user id with the recommender string that surfaced it.
 */
package com.minevex.her.models.analytics

data class ProfileViewed(
	override val eventName: String = "view-profile",
	val userId: Long,
	val recommender: String,
) : AnalyticsEvent(eventName)
