package com.mirivan.api.model.paywall

import com.squareup.moshi.Json

/**
 * A product group a paywall can switch to, as listed in its initial state.
 */
data class StateGroup(
    @Json(name = "id") val id: String,
    @Json(name = "ref") val ref: String?,
    @Json(name = "displayName") val displayName: String? = null
)
