/*
 * Sends premium-related analytics: trackPremiumOpen wraps the given source in an
 * EventPremiumOpened and hands it to the injected AnalyticsService.
 */
package com.minevex.her.analytics

import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventPremiumOpened
import com.minevex.her.models.subscription.PremiumPriceLocalised

class AnalyticsPremiumHelper(val analyticsService: AnalyticsService) {
    fun trackPremiumOpen(fromSource: String) {
        // Each call sends exactly one event, and the source string passes through unchanged.
        analyticsService.sendEvent(EventPremiumOpened(fromSource))
    }

    fun trackPremiumBought(premiumPriceLocalised: PremiumPriceLocalised) {
        premiumPriceLocalised.premiumProduct.playStoreId
        premiumPriceLocalised.priceMicros
        premiumPriceLocalised.currency

    }
}
