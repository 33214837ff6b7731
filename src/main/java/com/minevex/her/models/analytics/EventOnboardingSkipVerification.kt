/*
 * An analytics event for skipping onboarding verification, named by its default eventName.
 */
package com.minevex.her.models.analytics

data class EventOnboardingSkipVerification(
    override val eventName: String = "skip-onboarding-verification"
) :
    AnalyticsEvent(eventName)
