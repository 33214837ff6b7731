package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * Which products of the paywall's product group a product container lists.
 */
enum class ProductSet(val jsonName: String) {
    @Json(name = "all") ALL("all"),
    @Json(name = "featured") FEATURED("featured"),
    @Json(name = "nonFeatured") NON_FEATURED("nonFeatured")
}
