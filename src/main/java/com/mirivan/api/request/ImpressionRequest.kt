/*
 * Impression payload with three required strings, where appEnv maps to the JSON name app_env.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImpressionRequest(
    @Json(name = "session")
    val session: String,
    @Json(name = "segment")
    val segment: String,
    @Json(name = "app_env")
    val appEnv: String
)
