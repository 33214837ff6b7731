/*
 * An analytics event for opening onboarding verification, named by its default eventName.
 */
package com.minevex.her.models.analytics

data class EventOnboardingOpenVerification(
    override val eventName: String = "open-onboarding-verification"
) :
    AnalyticsEvent(eventName)
