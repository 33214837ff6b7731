/*
 * Survey-prompt-dismissed analytics event whose default name uses the hdyhau-prompt-dismissed
 * string as written.
 */
package com.minevex.her.models.analytics

data class SurveyPromptDismissed(
	override val eventName: String = "hdyhau-prompt-dismissed"
) : AnalyticsEvent(eventName)
