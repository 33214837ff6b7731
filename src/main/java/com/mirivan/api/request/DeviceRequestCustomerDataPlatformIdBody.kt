/*
 * Request body holding one optional customer_data_platform_id value, which is null when the key is
 * omitted.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRequestCustomerDataPlatformIdBody(
    @Json(name = "customer_data_platform_id")
    val customerDataPlatformId: String? = null
)
