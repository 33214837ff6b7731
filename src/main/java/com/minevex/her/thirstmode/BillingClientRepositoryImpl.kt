/*
 * Wraps the Play Billing client for in-app products behind suspend calls that return a Boolean or
 * a Result. initBillingClient must run first to create the client. After that, startConnection
 * opens the service link, querySkuDetails loads product details and
 * acknowledgedPurchaseInPlayStore consumes unacknowledged purchases with delayed retries. The
 * retryCounter field carries the retry count across the recursive calls of that method, so
 * concurrent calls on one instance share a single count.
 */
package com.minevex.her.thirstmode

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import runners.runSuspendableSafeCall
import timber.log.Timber

class BillingClientRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BillingClientRepository {

    /**
     * Set only by initBillingClient; reading it earlier throws
     * UninitializedPropertyAccessException, so every other method depends on that call having run.
     */
    override lateinit var billingClient: BillingClient
        private set
    /**
     * Counts failed consume rounds; it is reset to 0 on success or once the limit is exceeded.
     */
    private var retryCounter = 0

    companion object {
        private const val MAX_RETRY_COUNTER = 3
    }

    private fun isResultOk(billingResult: BillingResult) =
        billingResult.responseCode == BillingClient.BillingResponseCode.OK

    override fun initBillingClient(listener: PurchasesUpdatedListener) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * The callback result becomes a Boolean; a failure returned by runSuspendableSafeCall, read
     * through getOrNull, becomes false.
     */
    override suspend fun startConnection() =
        runSuspendableSafeCall(dispatcher) {
            // Suspends until the billing service reports the setup result or a disconnect
            suspendCoroutine<Boolean> { continuation ->
                billingClient.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            continuation.resume(isResultOk(billingResult))
                        }

                        override fun onBillingServiceDisconnected() {
                            // A disconnect can arrive after setup has already resumed the
                            // continuation, and a second resume throws, so the error is caught and
                            // only logged.
                            runCatching { continuation.resume(false) }.onFailure { Timber.w(it) }
                        }
                    }
                )
            }
        }.getOrNull() ?: false

    override fun isConnected(): Boolean = billingClient.isReady

    override suspend fun endConnection() {
        // Launched in the application scope, so the caller returns at once and any exception from
        // ending the connection is dropped.
        applicationScope.launch { runCatching { billingClient.endConnection() } }
    }

    override suspend fun querySkuDetails(
        skus: List<String>,
    ): Result<List<SkuDetails>> {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(skus)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        val skuDetailResult = billingClient.querySkuDetails(skuDetailsParams)
        // A null list is treated as empty, so an empty or unmatched sku list yields a failure even
        // when the response code is OK.
        val skuDetailsList = skuDetailResult.skuDetailsList ?: emptyList()
        return if (isResultOk(skuDetailResult.billingResult) && skuDetailsList.isNotEmpty()) {
            Result.success(skuDetailsList)
        } else {
            Result.failure(
                Exception("Sku list is either empty or was not not possible to connect")
            )
        }
    }

    override suspend fun acknowledgedPurchaseInPlayStore(
        purchases: List<Purchase>
    ): Result<Unit> {
        // map processes every purchase before all checks the results, so one failed consume does
        // not stop the others from being attempted in that round.
        val isAllPurchaseAcknowledge =
            purchases.map { purchase ->
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    isResultOk(billingClient.consumePurchase(acknowledgePurchaseParams).billingResult)
                } else {
                    // A purchase already marked acknowledged counts as done without a call.
                    true
                }
            }.all { it }

        return if (isAllPurchaseAcknowledge) {
            retryCounter = 0
            Result.success(Unit)
        } else {
            // Retry after a short delay until the retry limit is exceeded
            if (++retryCounter > MAX_RETRY_COUNTER) {
                // With MAX_RETRY_COUNTER at 3, failed rounds raise the counter to 1, 2 and 3, each
                // followed by a retry, and the fourth failure makes it 4, so at most four rounds
                // run; resetting lets a later call start a fresh count.
                retryCounter = 0
                Result.failure(
                    Exception("Was not possible to acknowledged all purchases")
                )
            } else {
                // Each retry waits 2 seconds and resends the whole original list, checking each
                // purchase's isAcknowledged again.
                delay(2.seconds)
                acknowledgedPurchaseInPlayStore(purchases)
            }
        }
    }
}
