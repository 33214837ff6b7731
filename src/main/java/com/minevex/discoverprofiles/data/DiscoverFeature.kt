/*
 * Pairs each discover tab with the premium feature it belongs to and the analytics event that is
 * sent when that tab is selected.
 */
package com.minevex.discoverprofiles.data

import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.EventSelectNearbyTab
import com.minevex.her.models.analytics.EventSelectOnlineTab
import com.minevex.her.models.analytics.EventSelectWhoLikedMeTab
import com.minevex.her.models.analytics.EventSelectWhoViewedMeTab
import com.minevex.her.models.subscription.KnownPremiumFeatures

/**
 * Both properties are fixed per entry, so callers can read the feature and the tracking event
 * straight from the tab value.
 */
enum class DiscoverFeature(
    val knownPremiumFeatures: KnownPremiumFeatures,
    val tracking: AnalyticsEvent
) {
    WhoLikedMe(KnownPremiumFeatures.WHO_LIKED_YOU, tracking = EventSelectWhoLikedMeTab()),
    Nearby(KnownPremiumFeatures.WHO_IS_NEARBY, tracking = EventSelectNearbyTab()),
    OnlineNow(KnownPremiumFeatures.WHO_IS_ONLINE, tracking = EventSelectOnlineTab()),
    WhoViewedMe(KnownPremiumFeatures.WHO_VIEWED_ME, tracking = EventSelectWhoViewedMeTab())
}
