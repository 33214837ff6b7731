package com.mirivan.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener

/**
 * Holds the connection to Google Play Billing: one client, connected on start and again when it
 * was lost. Its purchase updates end the purchase under way (see [PurchaseStrategy.endPurchase]).
 */
internal object BillingManager {
    var billingClient: BillingClient? = null

    val errorMessages = BillingErrorMessages

    fun connect(context: Context, listener: BillingClientStateListener) {
        val client = billingClient ?: BillingClient.newBuilder(context)
            .setListener { result, _ -> PurchaseStrategy.endPurchase(result.responseCode, result.debugMessage) }
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        client.startConnection(listener)
    }
}

/**
 * Texts for the billing response codes, and for -999, a product the store did not list.
 */
internal object BillingErrorMessages {
    fun describe(code: Int): String = when (code) {
        -999 -> "The product is not available from the store."
        BillingResponseCode.OK -> "Success."
        BillingResponseCode.USER_CANCELED -> "The purchase was cancelled."
        BillingResponseCode.SERVICE_UNAVAILABLE -> "The store service is unavailable."
        BillingResponseCode.BILLING_UNAVAILABLE -> "Billing is unavailable on this device."
        BillingResponseCode.ITEM_UNAVAILABLE -> "The product is unavailable."
        BillingResponseCode.DEVELOPER_ERROR -> "The purchase request was invalid."
        BillingResponseCode.ITEM_ALREADY_OWNED -> "The product is already owned."
        BillingResponseCode.ITEM_NOT_OWNED -> "The product is not owned."
        BillingResponseCode.NETWORK_ERROR -> "A network error occurred."
        else -> "Billing error $code."
    }
}

/**
 * Runs when billing is found ready on return from the background: the known purchases are checked
 * again.
 */
internal suspend fun BillingReadyJob() {
    validateStoredPurchases()
}
