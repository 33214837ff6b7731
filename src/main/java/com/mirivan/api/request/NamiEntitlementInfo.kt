/*
 * Holds entitlement fields read from or written to JSON under snake_case keys, and every property
 * is an optional string defaulting to null.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NamiEntitlementInfo(

    @Json(name = "expires")
    val expires: String? = null,

    @Json(name = "entitlement_ref_id")
    val entitlementRefId: String? = null,

    @Json(name = "purchased_sku_platform_id")
    val purchasedSkuPlatformId: String? = null,

    @Json(name = "platform")
    val platform: String? = null
)
