/*
 * Holds only a defaulted event name, which also goes to AnalyticsEvent's constructor.
 */
package com.minevex.her.models.analytics

data class EventOnboardingOpenPronouns(
  override val eventName: String = "open-onboarding-pronouns"
) : AnalyticsEvent(eventName)
