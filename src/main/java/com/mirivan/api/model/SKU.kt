package com.mirivan.api.model

import com.mirivan.paywall.NamiSKUType
import com.squareup.moshi.Json

/**
 * A product of the app's catalog: [skuId] is the store's product id, [id] the Nami id.
 */
data class SKU(
    @Json(name = "id") val id: String?,
    @Json(name = "sku_ref_id") val skuId: String,
    @Json(name = "name") val name: String,
    @Json(name = "sku_type") val type: NamiSKUType,
    @Json(name = "entitlements") val entitlements: List<Entitlement> = emptyList()
)
