package com.mirivan.internal

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.mirivan.Nami
import com.mirivan.api.request.SessionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What runs once billing is set up on start: the session data are fetched.
 */
internal class InitContinuation(private val sessionState: SessionState) {
    operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch { sessionState.start() }
    }
}

/**
 * Records whether the store can be reached, then goes on with [initContinuation] either way.
 */
internal open class BillingSetupListener(private val initContinuation: InitContinuation) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        val available = result.responseCode == BillingClient.BillingResponseCode.OK
        Nami.refs.unavailable = !available
        if (!available) NamiLogger.warn("Billing setup failed: ${result.debugMessage}")
        initContinuation()
    }

    override fun onBillingServiceDisconnected() {
        NamiLogger.info("Billing service disconnected")
    }
}

/**
 * The same on a reconnection after the app came back from the background.
 */
internal class BillingRetryListener(initContinuation: InitContinuation) : BillingSetupListener(initContinuation) {
    override fun onBillingSetupFinished(result: BillingResult) {
        NamiLogger.info("Billing reconnected: ${result.responseCode}")
        super.onBillingSetupFinished(result)
    }
}

/**
 * Tells the service that session [sessionId] ended at [sessionEndTime], and forgets the session.
 */
internal suspend fun SessionEndJob(refs: NamiRefs, appPlatformId: String, sessionId: String, sessionEndTime: String) {
    val deviceId = refs.customerRepository().deviceId() ?: return
    val request = SessionRequest(startTime = PurchaseHelper.sessionStart, endTime = sessionEndTime, appEnv = refs.appEnvironment())
    refs.fetch { refs.api.endSession(appPlatformId, deviceId, sessionId, request) }
    if (PurchaseHelper.sessionId == sessionId) refs.customerRepository().resetSessionForResume()
}
