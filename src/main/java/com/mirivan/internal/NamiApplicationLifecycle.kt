package com.mirivan.internal

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.mirivan.Nami
import com.mirivan.api.model.EventType
import com.mirivan.api.model.FeatureChecker
import com.mirivan.billing.BillingManager
import com.mirivan.billing.BillingReadyJob
import com.mirivan.billing.amazon.AmazonAppstoreChecker
import com.mirivan.customer.NamiCustomerManager
import com.mirivan.ml.RfvFlush
import com.mirivan.ml.RfvReset
import com.mirivan.store.StoreState
import com.mirivan.util.DateUtil
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class NamiApplicationLifecycle(private val namiRefs: NamiRefs) : AppLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {

        // A weak reference lets the activity be collected after it is destroyed; MiriVanManager
        // reads this last resumed activity only for its class name.
        namiRefs.sessionState.activityRef = WeakReference<Activity>(activity)

    }

    override fun onActivityPaused(activity: Activity) {

        // no action taken on this lifecycle event

    }

    override fun onActivityStopped(activity: Activity) {

        // no action taken on this lifecycle event

    }

    override fun onTrimMemory(level: Int) {
        // no action taken on this lifecycle event

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no action taken on this lifecycle event

    }

    override fun onActivityDestroyed(activity: Activity) {

        // no action taken on this lifecycle event

    }

    override fun onActivityStarted(activity: Activity) {

        // no action taken on this lifecycle event

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        // no action taken on this lifecycle event

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        // no action taken on this lifecycle event

    }

    override fun onLowMemory() {

        // no action taken on this lifecycle event

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val sessionState = namiRefs.sessionState

        // A repeated stop is ignored, so the session end below is sent at most once per stop.
        if (sessionState.isStopped) {
            return
        } else {
            sessionState.isStopped = true

            // Kept for the ML check below, which runs after the caches are cleared.
            val accountCapabilities = StoreState.accountCapabilities
            // Clear the local store caches when the app stops
            StoreState.productCache.clear()
        StoreState.skuCache.clear()
        StoreState.purchaseCache.clear()
        StoreState.entitlementCache.clear()
        StoreState.currentPlan = null
        StoreState.accountCapabilities = null
        StoreState.currentSubscription = null
        StoreState.lastPurchaseError = null

            val appPlatformID = sessionState.appId
            val sessionID = PurchaseHelper.sessionId
            val sessionOpenTime = PurchaseHelper.sessionStart

            // A session end is sent only when a session was opened, meaning both its id and start
            // time are set.
            if (sessionID != null && sessionOpenTime != null) {
                if (NamiCustomerManager.inAnonymousMode()) {
                    NamiLogger.info("Skipping session end call - anonymous mode")
                } else {
                    // One timestamp is shared by the RFV flush and the session end job, so both
                    // report the same end time.
                    val sessionEndTime = DateUtil.now()
                    val refs = Nami.refs
                    if (FeatureChecker.hasFeature(accountCapabilities, EventType.ML)) {
                        // Cancel the pending flush and send all collected session end times now
                        val rfvManager = refs.rfvManager
                        rfvManager.handler.removeCallbacks(rfvManager.flushRunnable)
                        rfvManager.sessionEndTimes.add(sessionEndTime)
                        // The list is copied before it is cleared, so the IO coroutine gets a
                        // fixed snapshot that later adds cannot change.
                        val sessionEndTimes = rfvManager.sessionEndTimes.toImmutableList()
                        rfvManager.sessionEndTimes.clear()
                        CoroutineScope(Dispatchers.IO).launch {
                            RfvFlush(rfvManager, sessionEndTime, sessionEndTimes)
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                    SessionEndJob(
                            refs,
                            appPlatformID,
                            sessionID,
                            sessionEndTime
                    )
                    }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val sessionState = namiRefs.sessionState

        // Setup runs only after a stop, so isStopped must start out true for the first start to
        // initialize anything.
        if (sessionState.isStopped) {
            sessionState.isStopped = false
        } else {
            return
        }

        val initContinuation = InitContinuation(sessionState)
        val context = sessionState.context.applicationContext
        // On the Amazon Appstore no billing client is connected here, and the continuation runs
        // directly.
        if (AmazonAppstoreChecker.isAmazonAppstore(context)) {
            // Reset stored data if the app platform ID changed since the last launch
            try {
                val config = sessionState.prefs.loadAppConfig()
                // With no saved config, as on a first launch, nothing is reset.
                if (config != null && sessionState.appId != config.appPlatformId) {
                    NamiLogger.info("SDK has been initialized with a different appPlatformID than previous one")
                    val rfvManager = sessionState.rfvManager
                    CoroutineScope(Dispatchers.Default).launch {
                        RfvReset(rfvManager)
                    }
                    // clearAll runs at once and does not wait for the RfvReset coroutine launched
                    // above.
                    sessionState.prefs.clearAll()
                }
            } catch (exception: Exception) {
                // a failed check does not block setup
            }
            initContinuation.invoke()
        } else {
        // Did we come back from the background or are we still initializing the lib?
            if (!sessionState.billingInitialized) {
            // billing has not been set up yet
            BillingManager.connect(
                sessionState.context.applicationContext,
                BillingSetupListener(initContinuation)
            )
            // Reset stored data if the app platform ID changed since the last launch
            try {
                val config = sessionState.prefs.loadAppConfig()
                if (config != null && sessionState.appId != config.appPlatformId) {
                    NamiLogger.info("SDK has been initialized with a different appPlatformID than previous one")
                    val rfvManager = sessionState.rfvManager
                    CoroutineScope(Dispatchers.Default).launch {
                        RfvReset(rfvManager)
                    }
                    sessionState.prefs.clearAll()
                }
            } catch (exception: Exception) {
                // a failed check does not block setup
            }
                // The flag is set as soon as connect is requested, not when setup completes, so
                // every later start takes the reconnect-or-ready path.
                sessionState.billingInitialized = true
        } else {
            val billingClient = BillingManager.billingClient

            // resume from background to check if BillingClient is ready
            val billingReady = billingClient?.isReady == true

            NamiLogger.info("BillingClient ready after coming back from background? => $billingReady")

            if (!billingReady) {
                // Reconnect the billing client.
                BillingManager.connect(
                    sessionState.context.applicationContext,
                    BillingRetryListener(initContinuation)
                )
            } else {
                // GlobalScope keeps this job from being tied to the lifecycle callback, and the
                // continuation below does not wait for it.
                GlobalScope.launch {
                    BillingReadyJob()
                }
                initContinuation.invoke()
            }
        }
        }
    }
}
