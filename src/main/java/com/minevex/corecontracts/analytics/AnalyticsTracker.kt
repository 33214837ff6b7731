/*
 * Declares one interface for recording app activity: generic and arbitrary-object events, plus
 * fixed calls for likes, skips, matches, messages, premium screens, pushes, profile views and
 * sign-up.
 */
package com.minevex.corecontracts.analytics

import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.PremiumPriceLocalised

interface AnalyticsTracker {
    fun sendEvent(event: AnalyticsEvent)
    fun sendJsonEvent(any: Any)
    fun trackLike()
    fun trackSkip()
    fun trackMatched()
    fun trackMessageReceived()
    fun trackMessageSent()
    fun trackPremiumOpened(origin: String)
    fun trackPushOpened(pushId: String)
    fun trackPushReceived(pushId: String)
    fun trackProfileView(profile: NewProfile)

    fun trackSignupFinalized()
    /**
     * Here origin is nullable, while trackPremiumOpened requires a non-null origin.
     */
    fun trackPremiumPlanSelected(
        premiumPriceLocalised: PremiumPriceLocalised,
        origin: String?
    )
}
