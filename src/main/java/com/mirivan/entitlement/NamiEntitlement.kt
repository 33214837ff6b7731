package com.mirivan.entitlement

import com.mirivan.billing.NamiPurchase
import com.mirivan.paywall.NamiSKU
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * An entitlement: access the app grants to a user who bought one of its SKUs.
 *
 * @property referenceId the id the app uses for the entitlement
 * @property relatedSKUs the SKUs that grant the entitlement
 * @property purchasedSKUs the SKUs of it that were purchased
 * @property activePurchases the purchases that grant it
 * @property expires the end of a provisional grant made by the SDK; null for server grants
 */
@JsonClass(generateAdapter = true)
data class NamiEntitlement(
    val name: String?,
    val desc: String? = null,
    val namiId: String?,
    val referenceId: String,
    val relatedSKUs: List<NamiSKU> = emptyList(),
    val purchasedSKUs: List<NamiSKU> = emptyList(),
    val activePurchases: List<NamiPurchase> = emptyList(),
    val expires: Date? = null
)
