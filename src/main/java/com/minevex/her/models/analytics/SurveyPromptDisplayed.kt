/*
 * Analytics event whose name defaults to a fixed string but can be overridden through the
 * constructor.
 */
package com.minevex.her.models.analytics

data class SurveyPromptDisplayed(
    override val eventName: String = "hdyhau-prompt-displayed"
) : AnalyticsEvent(eventName)
