/*
 * Request body holding one optional marketplace_user_id value, which is null when the key is
 * omitted.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRequestMarketplaceUserBody(
    @Json(name = "marketplace_user_id")
    val marketplaceUserId: String? = null
)
