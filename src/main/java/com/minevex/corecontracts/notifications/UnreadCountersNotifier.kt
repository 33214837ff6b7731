package com.minevex.corecontracts.notifications

import com.minevex.her.models.notifications.UnreadNotificationCounts
import kotlinx.coroutines.flow.StateFlow

/**
 * Counts are a StateFlow: collectors always get the latest value, and equal consecutive counts are
 * not re-emitted.
 */
interface UnreadCountersNotifier {

    /**
     * Stream of current counts
     */
    val unreadNotificationCountsFlow: StateFlow<UnreadNotificationCounts>

    /**
     * Notifies about new counters
     */
    fun notify(counts: UnreadNotificationCounts)

    /**
     * Unsubscribes from the flow of updates
     */
    fun unsubscribe()

    /**
     * Initializes a refresh of new unread notifications counters
     */
    fun refreshCounters()
}
