/*
 * Carries an optional advertising ID, serialized as advertising_id and null when absent.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRequestAdvertisingIdBody(
    @Json(name = "advertising_id")
    val advertisingId: String? = null
)
