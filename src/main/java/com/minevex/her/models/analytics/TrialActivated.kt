/*
 * Event for trial activation; an overridable eventName is passed to the AnalyticsEvent
 * constructor.
 */
package com.minevex.her.models.analytics

data class TrialActivated(
    override val eventName: String = "trial_activated"
) : AnalyticsEvent(eventName)
