package com.mirivan.util

import com.mirivan.api.model.EventType
import com.mirivan.api.model.FeatureChecker
import com.mirivan.internal.NamiLogger
import com.mirivan.store.StoreState

/**
 * Which purchase API an account may use. With third-party transactions the app makes purchases
 * itself: the calls that report them are enabled, and the SDK's own purchase management is blocked.
 */
internal object FeatureGate {
    private fun thirdPartyTransactions() =
        FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.THIRD_PARTY_TRANSACTIONS)

    /**
     * Whether the call named [path] (if any) is an app-side purchase report the plan allows.
     */
    fun isEnabled(path: String?): Boolean {
        val enabled = thirdPartyTransactions()
        if (!enabled && path != null) NamiLogger.debug("$path is only available with third-party transactions")
        return enabled
    }

    /**
     * Whether the SDK purchase management call named [path] (if any) is blocked by the plan.
     */
    fun isBlocked(path: String? = null): Boolean {
        val blocked = thirdPartyTransactions()
        if (blocked && path != null) {
            NamiLogger.warn("$path is not available because this account's plan uses third-party transactions.")
        }
        return blocked
    }
}
