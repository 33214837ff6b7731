/*
 * Survey-prompt-confirmed analytics event whose default name uses the hdyhau-prompt-confirmed
 * string as written.
 */
package com.minevex.her.models.analytics

data class SurveyPromptConfirmed(
	override val eventName: String = "hdyhau-prompt-confirmed"
) : AnalyticsEvent(eventName)
