package com.mirivan.api.model

import com.squareup.moshi.Json

/**
 * An entitlement as the platform config and products describe it.
 */
data class Entitlement(
    @Json(name = "id") val namiId: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "entitlement_ref_id") val referenceId: String
)
