/*
 * Sends events about the consolidated likes screen to the analytics tracker. Each public method
 * picks an event name and optional key-value details, and a shared helper wraps them in one
 * dynamic event.
 */
package com.minevex.feature_alllikes

import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import javax.inject.Inject

class FeatureAllLikesAnalytics @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * The pairs become a map, so if two pairs share a key the later value wins. With no pairs, the
     * event carries an empty map.
     */
    private fun sendJsonEvent(name: String, vararg additional: Pair<String, Any>) {
        val event = AnalyticsEventDynamic(
            name = name,
            additional = mapOf(*additional)
        )

        analyticsTracker.sendJsonEvent(event)
    }

    fun openConsolidateLikes() {
         sendJsonEvent("open-consolidate-likes")
    }

    fun openConsolidateLikesExpanded() {
         sendJsonEvent("open-consolidated-likes-expanded")
    }

    fun rewindProfile(userId: Long) {
         // The source tag is fixed, so every rewind from this class is reported as coming from
         // consolidated likes.
         sendJsonEvent(
             name = "rewind-profile",
             "userId" to userId,
             "source" to "consolidated-likes"
         )
    }
}
