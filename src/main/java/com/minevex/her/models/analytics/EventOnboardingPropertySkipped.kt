/*
 * Carries the skipped item's name; without @JvmOverloads, Java callers must also pass eventName.
 */
package com.minevex.her.models.analytics

data class EventOnboardingPropertySkipped(
  override val eventName: String = "skip-onboarding-item",
  val item: String
) : AnalyticsEvent(eventName)
