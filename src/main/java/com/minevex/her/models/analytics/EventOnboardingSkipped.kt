/*
 * Carries the item name plus a defaulted event name handed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventOnboardingSkipped(
  override val eventName: String = "skip-onboarding",
  val item: String
) : AnalyticsEvent(eventName)
