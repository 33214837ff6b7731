/*
 * Event for restoring premium, with a default name that a caller may pass over.
 */
package com.minevex.her.models.analytics

data class EventPremiumRestored(
    override val eventName: String = "premium-restored",
) : AnalyticsEvent(
    eventName = eventName,
)
