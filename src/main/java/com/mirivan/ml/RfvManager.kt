/*
 * Collects usage metrics for each label, keyed by kind and label, and sends them to the service in
 * batches. Each record restarts a one-minute timer on the main looper. When the timer fires, the
 * runnable takes the pending session end times and launches RfvFlush on the IO dispatcher.
 * RfvFlush drains the metrics into SingleRfv records and posts them. The metrics map's lock guards
 * both metrics and enterTimes, while sessionEndTimes has its own lock.
 */
package com.mirivan.ml

import android.os.Handler
import android.os.Looper
import com.mirivan.Nami
import com.mirivan.api.model.Frequency
import com.mirivan.api.model.Recency
import com.mirivan.api.model.RfvType
import com.mirivan.api.model.SingleRfv
import com.mirivan.api.ApiSuccess
import com.mirivan.api.adapt
import com.mirivan.internal.NamiLogger
import com.mirivan.internal.NamiRefs
import com.mirivan.util.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

/**
 * Core content a user enters or leaves, under its labels.
 */
internal sealed class CoreContentEvents {
    data class CoreContentEnter(val screenName: String, val labels: List<String>) : CoreContentEvents()

    data class CoreContentExit(val labels: List<String>) : CoreContentEvents()
}

/**
 * Collects recency, frequency and volume of what the user does under each label, and sends the
 * records to the ML service a while after the last one, or when the app stops.
 */
internal class RfvManager(private val refs: NamiRefs) {
    /**
     * count grows only for zero-duration records (actions and enters); exits add their duration to
     * volume instead. Every record adds a timestamp.
     */
    private class Metric(var lastSeen: String, var count: Int, val screens: MutableSet<String>,
                         val timestamps: MutableList<String>, val volume: MutableList<Long>)

    val handler = Handler(Looper.getMainLooper())
    val sessionEndTimes: MutableList<String> = mutableListOf()
    val flushRunnable = Runnable {
        /**
         * The times are copied and cleared under their lock, so any added while a send is under
         * way go out with the next flush.
         */
        val endTimes = synchronized(sessionEndTimes) { sessionEndTimes.toList().also { sessionEndTimes.clear() } }
        CoroutineScope(Dispatchers.IO).launch { RfvFlush(this@RfvManager, DateUtil.now(), endTimes) }
    }

    private val metrics = mutableMapOf<Pair<RfvType, String>, Metric>()
    /**
     * Label to its enter time in epoch milliseconds; a second enter before the exit overwrites the
     * first time.
     */
    private val enterTimes = mutableMapOf<String, Long>()

    /**
     * A core action of [labels] on the screen [screenName].
     */
    fun track(screenName: String, labels: List<String>) {
        labels.forEach { record(RfvType.CORE_ACTION, it, screenName, 0L) }
    }

    fun track(event: CoreContentEvents) {
        val now = System.currentTimeMillis()
        when (event) {
            is CoreContentEvents.CoreContentEnter -> synchronized(metrics) {
                // record takes the metrics lock again while it is held here; JVM monitors are
                // reentrant, so this nested locking works.
                event.labels.forEach { enterTimes[it] = now }
                event.labels.forEach { record(RfvType.CORE_CONTENT, it, event.screenName, 0L) }
            }
            is CoreContentEvents.CoreContentExit -> event.labels.forEach { label ->
                val entered = synchronized(metrics) { enterTimes.remove(label) } ?: return@forEach
                // An exit with no matching enter is skipped. For example, an enter at 1000 ms and
                // an exit at 4500 ms add 3500 to volume.
                record(RfvType.CORE_CONTENT, label, null, now - entered)
            }
        }
    }

    /**
     * A paywall named [paywallName] was shown on the screen [screenName].
     */
    fun logPaywallView(screenName: String, paywallName: String?) {
        // A null paywall name gives an empty list, so nothing is recorded.
        track(screenName, listOfNotNull(paywallName))
    }

    private fun record(type: RfvType, label: String, screenName: String?, duration: Long) {
        val now = DateUtil.now()
        synchronized(metrics) {
            val metric = metrics.getOrPut(type to label) { Metric(now, 0, mutableSetOf(), mutableListOf(), mutableListOf()) }
            metric.lastSeen = now
            if (duration == 0L) metric.count++
            screenName?.let { metric.screens.add(it) }
            metric.timestamps.add(now)
            if (duration > 0) metric.volume.add(duration)
        }
        // Removing before posting makes the delay run from the last record: records at 0 s and 50
        // s flush at 110 s.
        handler.removeCallbacks(flushRunnable)
        handler.postDelayed(flushRunnable, FLUSH_DELAY_MS)
    }

    /**
     * The records collected since the last flush, which are then forgotten.
     */
    fun drain(sessionEndTimes: List<String>): List<SingleRfv> {
        // With no device id nothing is drained, and the metrics stay in place for a later flush.
        val deviceId = refs.customerRepository().deviceId() ?: return emptyList()
        return synchronized(metrics) {
            // Each key becomes one record whose label and metric name are both the label. The map
            // is cleared under the same lock, so a record made during the drain goes to the next
            // batch.
            metrics.map { (key, metric) ->
                SingleRfv(
                    developerLabel = listOf(key.second),
                    metricName = key.second,
                    screenNames = metric.screens.toList(),
                    timestamps = metric.timestamps.toList(),
                    recency = Recency(metric.lastSeen, sessionEndTimes),
                    frequency = Frequency(metric.count),
                    volume = metric.volume.toList(),
                    deviceId = deviceId,
                    type = key.first,
                    appEnvironment = refs.appEnvironment(),
                    externalIds = null
                )
            }.also { metrics.clear() }
        }
    }

    fun reset() {
        handler.removeCallbacks(flushRunnable)
        synchronized(metrics) {
            metrics.clear()
            enterTimes.clear()
        }
        synchronized(sessionEndTimes) { sessionEndTimes.clear() }
    }

    companion object {
        private const val FLUSH_DELAY_MS = 60_000L
    }
}

/**
 * Sends what [manager] collected, with the session ends up to [sessionEndTime].
 */
internal suspend fun RfvFlush(manager: RfvManager, sessionEndTime: String, sessionEndTimes: List<String>) {
    val records = manager.drain(sessionEndTimes)
    // No records means no network call.
    if (records.isEmpty()) return
    val refs = Nami.refs
    // Every record from one drain has the same device id, so the first record's id serves for all.
    val deviceId = records.first().deviceId
    // The call is wrapped in a one-element flow, adapted, and awaited with single, which yields
    // one result value.
    val result = refs.transactionUseCase { flow { emit(refs.api.rfv(refs.apiKey, deviceId, records)) }.adapt() }.single()
    NamiLogger.debug(if (result is ApiSuccess) "Sent ${records.size} ML records up to $sessionEndTime" else "ML records not sent: $result")
}

/**
 * Forgets everything [manager] collected, e.g. when the app platform id changed.
 */
internal suspend fun RfvReset(manager: RfvManager) {
    manager.reset()
}
