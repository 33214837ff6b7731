/*
 * Wraps AnalyticsTracker for inbox events. Opening and exiting conversations are sent as typed
 * events. Paywall clicks and rematch unlocks go through sendJsonEvent, which sends one dynamic
 * event named REMATCH_PROFILE and carries the details as key-value extras.
 */
package com.minevex.feature_chat_inbox.common

import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.coreui.extensions.daysFromNow
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.EventExitConversations
import com.minevex.her.models.analytics.EventOpenConversations
import javax.inject.Inject

class ChatInboxAnalytics @Inject constructor(private val analyticsTracker: AnalyticsTracker) {
    /**
     * Collects the pairs into a map. If a key appears twice, mapOf keeps the later value.
     */
    private fun sendJsonEvent(vararg additional: Pair<String, Any>) {
        analyticsTracker.sendJsonEvent(
            AnalyticsEventDynamic(
                name = REMATCH_PROFILE,
                additional = mapOf(*additional)
            )
        )
    }

    fun openConversations() {
        analyticsTracker.sendEvent(EventOpenConversations())
    }

    /**
     * The caller's timeSpent is forwarded as the event's secondsSpent.
     */
    fun exitConversation(timeSpent: Int) {
        analyticsTracker.sendEvent(EventExitConversations(secondsSpent = timeSpent))
    }

    /**
     * Here days_since_match is sent as the caller's string unchanged. unlockedRematch instead
     * derives it from a Long with daysFromNow, so the same key can carry differently typed values.
     */
    fun onPaywallClick(daysSinceMatch: String, source: String) {
        sendJsonEvent("days_since_match" to daysSinceMatch, "source" to source)
    }

    fun unlockedRematch(
        conversationId: Int,
        profileId: Long,
        daysSinceMatch: Long,
        source: String
    ) {
        sendJsonEvent(
            "conversation_id" to conversationId,
            "profile_id" to profileId,
            "days_since_match" to daysSinceMatch.daysFromNow(),
            "source" to source,
        )
    }

    companion object {
        const val INBOX_ROW = "inbox_row"
        const val EMPTY_STATE = "empty_state"
        const val REMATCH_PROFILE = "rematch-profile"
    }
}
