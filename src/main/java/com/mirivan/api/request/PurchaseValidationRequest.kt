/*
 * Carries three required string fields for purchase validation, serialized under snake_case keys,
 * and none has a default.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseValidationRequest(

    @Json(name = "app_env")
    val appEnv: String,

    @Json(name = "payload")
    val payload: String,

    @Json(name = "sku")
    val sku: String
)
