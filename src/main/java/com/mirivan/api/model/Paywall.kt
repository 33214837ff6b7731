/*
 * Holds a paywall as decoded. Its kind is recomputed from type on each read, so a missing or
 * unknown type gives UNDEFINED.
 */
package com.mirivan.api.model

import com.mirivan.api.model.paywall.ProductGroup
import com.squareup.moshi.Json

/**
 * A paywall as the server sends it.
 */
data class Paywall(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "template") val template: Template?,
    @Json(name = "sku_menus") val skuMenus: List<ProductGroup>?,
    @Json(name = "fonts") val fonts: Map<String, CustomFont>?
) {
    val kind: PaywallKind
        get() = PaywallKind.of(type)

    /**
     * Returns skuMenus unchanged, which is null when the server sent none.
     */
    fun productGroups(): List<ProductGroup>? = skuMenus
}
