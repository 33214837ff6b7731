/*
 * Analytics event for a skipped onboarding item; callers may replace the default "skip-onboarding"
 * name.
 */
package com.minevex.her.models.analytics

data class EventOnboardingQuestionsSkipped(
    override val eventName: String = "skip-onboarding",
    val item: String
) : AnalyticsEvent(eventName)
