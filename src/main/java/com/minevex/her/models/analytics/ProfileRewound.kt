/*
 * Rewind-profile analytics event that records which user id was rewound.
 */
package com.minevex.her.models.analytics

data class ProfileRewound(
	override val eventName: String = "rewind-profile",
	val userId: Long
) : AnalyticsEvent(eventName)
