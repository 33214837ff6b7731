/*
 * Groups paywall SKUs under an optional id. ref is the only non-null field, so a missing ref fails
 * parsing.
 */
package com.mirivan.api.model.paywall

import com.mirivan.api.model.PaywallSKU
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductGroup(
    @Json(name = "id") val id: String?,
    @Json(name = "products") val products: List<PaywallSKU>?,
    @Json(name = "ref") val ref: String
)
