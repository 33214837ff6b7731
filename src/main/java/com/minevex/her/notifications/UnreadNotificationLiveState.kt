package com.minevex.her.notifications

import com.minevex.core_commons.ApplicationScope
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.her.models.notifications.UnreadNotificationCounts
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The unread counters for the coroutine side of the app. NotificationsCounter notifies it of every
 * new value, and a refresh asks NotificationsCounter to fetch the counters again.
 */
class UnreadNotificationLiveState @Inject constructor(
    @ApplicationScope private val scope: CoroutineScope
) : UnreadCountersNotifier {

    private val countsFlow = MutableStateFlow(UnreadNotificationCounts())

    override val unreadNotificationCountsFlow: StateFlow<UnreadNotificationCounts> = countsFlow.asStateFlow()

    private var refreshJob: Job? = null

    override fun notify(counts: UnreadNotificationCounts) {
        countsFlow.value = counts
    }

    /**
     * Stops a refresh that is still waiting for the API.
     */
    override fun unsubscribe() {
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * A new refresh replaces one still running. The fetched counters arrive through notify.
     */
    override fun refreshCounters() {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            suspendCancellableCoroutine<Unit> { continuation ->
                val subscription = NotificationsCounter.refreshCounters(
                    onSuccess = { continuation.resume(Unit) },
                    onError = { continuation.resume(Unit) }
                )
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }
        }
    }
}
