package com.mirivan.api.model.paywall

import com.squareup.moshi.Json

/**
 * A slide of a carousel in a paywall's initial state.
 */
data class Slide(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String? = null
)
