/*
 * Declares the analytics operations the app reports through: sending typed or raw JSON events,
 * plus dedicated trackers for swipes, filters, matches, messages, premium plans, signup and
 * pushes.
 */
package com.minevex.her.models.analytics

import com.minevex.her.models.profiles.NewProfile

interface AnalyticsService {
    /**
     * The optional sendSuccess callback receives one Boolean outcome; passing null means the
     * caller ignores it.
     */
    fun sendEvent(event: AnalyticsEvent, sendSuccess: ((successful: Boolean) -> Unit)? = null)

    fun sendJsonEvent(any: Any)

    fun trackLike()

    fun trackSkip()

    fun trackProfileView(profile: NewProfile)

    fun trackFeedFiltersUsage(data: Map<String, String>)

    /**
     * Unlike feed filters, meet filter values may be any type, and resetSkips is passed alongside
     * them.
     */
    fun trackMeetFiltersUsage(data: Map<String, Any>, resetSkips: Boolean)

    fun trackMatched()

    fun trackMessageSent()

    fun trackMessageReceived()

    fun trackPremiumOpened(origin: String)

    fun trackPremiumPlanSelected(
        productId: String,
        price: String,
        currency: String,
        tier: String,
        origin: String,
    )

    fun trackNewPremiumPlanBought(
        productId: String,
        price: String,
        currency: String,
        tier: String,
        origin: String,
    )

    fun trackSignupFinalized()

    fun trackPushReceived(pushId: String)
    fun trackPushOpened(pushId: String)

    fun sendTenSwipesOnDayZeroEvent()
}
