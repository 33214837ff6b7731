/*
 * Lists the four discover tabs, each tied to a premium feature constant and to an analytics event
 * for selecting that tab.
 */
package com.minevex.feature_alllikes.viewedme

import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.EventSelectNearbyTab
import com.minevex.her.models.analytics.EventSelectOnlineTab
import com.minevex.her.models.analytics.EventSelectWhoLikedMeTab
import com.minevex.her.models.analytics.EventSelectWhoViewedMeTab
import com.minevex.her.models.subscription.KnownPremiumFeatures

enum class DiscoverFeature(
    val knownPremiumFeatures: KnownPremiumFeatures,
    val tracking: AnalyticsEvent
) {
    /**
     * Each event object is created once along with the enum, so every use of an entry shares that
     * same instance.
     */
    WhoLikedMe(KnownPremiumFeatures.WHO_LIKED_YOU, EventSelectWhoLikedMeTab()),
    Nearby(KnownPremiumFeatures.WHO_IS_NEARBY, EventSelectNearbyTab()),
    OnlineNow(KnownPremiumFeatures.WHO_IS_ONLINE, EventSelectOnlineTab()),
    WhoViewedMe(KnownPremiumFeatures.WHO_VIEWED_ME, EventSelectWhoViewedMeTab())
}
