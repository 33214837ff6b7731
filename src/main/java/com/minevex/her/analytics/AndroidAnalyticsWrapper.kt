/*
 * Forwards each AnalyticsTracker call to the application's AnalyticsService, changing only the
 * arguments for premium plan selection.
 */
package com.minevex.her.analytics

import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.util.HerApplication

class AndroidAnalyticsWrapper : AnalyticsTracker {
    /**
     * HerApplication.instance is read only when the first tracking call arrives, not when the
     * wrapper is created, and every later call reuses that same service.
     */
    private val androidAnalytics: AnalyticsService by lazy {
        HerApplication.instance.androidAnalytics
    }

    override fun sendEvent(event: AnalyticsEvent) {
        androidAnalytics.sendEvent(event)
    }

    override fun trackLike() {
        androidAnalytics.trackLike()
    }

    override fun trackSkip() {
        androidAnalytics.trackSkip()
    }

    override fun trackPushReceived(pushId: String) {
        androidAnalytics.trackPushReceived(pushId)
    }

    override fun trackPushOpened(pushId: String) {
        androidAnalytics.trackPushOpened(pushId)
    }

    override fun trackMessageSent() {
        androidAnalytics.trackMessageSent()
    }

    override fun trackMessageReceived() {
        androidAnalytics.trackMessageReceived()
    }

    override fun trackSignupFinalized() {
        androidAnalytics.trackSignupFinalized()
    }

    override fun trackPremiumOpened(origin: String) {
        androidAnalytics.trackPremiumOpened(origin)
    }

    /**
     * Sends the product's Play Store id, price and currency, together with a derived plan type and
     * the origin.
     */
    override fun trackPremiumPlanSelected(premiumPriceLocalised: PremiumPriceLocalised, origin: String?) {

        // The test is a case-sensitive substring match: an id such as "her_platinum_monthly" maps
        // to "platinum", and any id without "platinum" is reported as "gold".
        val analyticsPlanType =
            if (premiumPriceLocalised.premiumProduct.playStoreId.contains("platinum")) "platinum" else "gold"

        // A null origin is passed on as an empty string, so the service always receives a non-null
        // origin.
        androidAnalytics.trackPremiumPlanSelected(
            premiumPriceLocalised.premiumProduct.playStoreId,
            premiumPriceLocalised.price,
            premiumPriceLocalised.currency,
            analyticsPlanType,
            origin.orEmpty()
        )
    }

    override fun trackMatched() {
        androidAnalytics.trackMatched()
    }

    override fun sendJsonEvent(any: Any) {
        androidAnalytics.sendJsonEvent(any)
    }

    override fun trackProfileView(profile: NewProfile) {
        androidAnalytics.trackProfileView(profile)
    }
}
