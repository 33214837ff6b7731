/*
 * Event for an interstitial that failed to display; it overrides and forwards eventName.
 */
package com.minevex.her.models.analytics

data class InterstitialDisplayFailure(
    override val eventName: String = "interstitial-failure-display"
) : AnalyticsEvent(eventName)
