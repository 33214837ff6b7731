package com.mirivan.api.model

import com.squareup.moshi.Json

/**
 * A font a component paywall uses, loaded from [file].
 */
data class CustomFont(
    @Json(name = "id") val id: String,
    @Json(name = "family") val family: String?,
    @Json(name = "style") val style: String?,
    @Json(name = "file") val file: String
)
