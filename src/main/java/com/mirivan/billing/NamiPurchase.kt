package com.mirivan.billing

import com.android.billingclient.api.Purchase
import com.mirivan.paywall.NamiPurchaseSource
import com.mirivan.paywall.NamiSKU
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * A purchase the SDK knows of.
 *
 * @property skuId store product id of the purchased SKU
 * @property transactionIdentifier store order or receipt id
 * @property namiSku the purchased SKU, when known
 * @property skuUUID Nami id of the purchased SKU
 * @property purchaseToken store token of the purchase
 * @property purchaseInitiatedTimestamp when the purchase was made, in epoch milliseconds
 * @property expires when the purchase stops granting access, if it does
 * @property purchaseSource where the purchase was started
 * @property localizedDescription store description of the product
 */
data class NamiPurchase(
    val skuId: String,
    val transactionIdentifier: String?,
    val namiSku: NamiSKU?,
    val skuUUID: String?,
    val purchaseToken: String?,
    val purchaseInitiatedTimestamp: Long,
    val expires: Date? = null,
    val purchaseSource: NamiPurchaseSource,
    val localizedDescription: String? = null
) {
    /**
     * The store form of this purchase, as Google Play would list it.
     */
    internal fun toPurchase(): Purchase {
        val json = JSONObject()
            .put("orderId", transactionIdentifier)
            .put("productIds", JSONArray().put(skuId))
            .put("purchaseTime", purchaseInitiatedTimestamp)
            .put("purchaseToken", purchaseToken)
            .put("purchaseState", 1)
        return Purchase(json.toString(), "")
    }
}

/**
 * State of the latest purchase attempt.
 */
enum class NamiPurchaseState {
    PURCHASED,
    CANCELLED,
    PENDING,
    FAILED,
    UNKNOWN
}

/**
 * Result handed to the caller of a purchase: whether it succeeded, the store's response code and
 * message, and the purchase made.
 */
data class NamiPurchaseCompleteResult(
    val isSuccessful: Boolean,
    val billingResponseCode: Int,
    val message: String?,
    val purchase: NamiPurchase?
)

/**
 * A purchase result kept until a purchases-changed handler is registered.
 */
internal data class NamiPurchaseResponseData(
    val purchases: List<NamiPurchase>,
    val purchaseState: NamiPurchaseState,
    val errorMsg: String?
)
