package com.mirivan.api.model

import com.mirivan.paywall.NamiSKUType
import com.squareup.moshi.Json

/**
 * A product as a paywall's product group lists it, with the texts the paywall shows for it.
 */
data class PaywallSKU(
    @Json(name = "id") val id: String?,
    @Json(name = "sku_ref_id") val skuId: String,
    @Json(name = "name") val name: String,
    @Json(name = "sku_type") val type: NamiSKUType,
    @Json(name = "featured") val featured: Boolean = false,
    @Json(name = "display_text") val displayText: String? = null,
    @Json(name = "sub_display_text") val subDisplayText: String? = null,
    @Json(name = "entitlements") val entitlements: List<Entitlement> = emptyList(),
    @Json(name = "variables") val variables: Map<String, Any>? = null
)
