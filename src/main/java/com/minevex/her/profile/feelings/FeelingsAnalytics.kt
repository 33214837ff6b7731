package com.minevex.her.profile.feelings

import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import javax.inject.Inject

class FeelingsAnalytics @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Every event uses the same name, and the caller's action goes into additional. A repeated
     * key keeps its last value.
     */
    private fun sendJsonEvent(vararg pairs: Pair<String, Any>) {
        val event = AnalyticsEventDynamic(
            name = "add-feelings-tapped",
            additional = mapOf(*pairs)
        )
        analyticsTracker.sendJsonEvent(event)
    }

    fun trackActions(source: String, action: String) {
        sendJsonEvent(
            "source" to source,
            "action" to action
        )
    }
}
