/*
 * Event for an interstitial that displayed; default eventName is replaceable by callers.
 */
package com.minevex.her.models.analytics

data class InterstitialDisplaySuccess(
    override val eventName: String = "interstitial-success-display"
) : AnalyticsEvent(eventName)
