/*
 * Holds the entitlement list sent under the JSON key active_entitlements; the property is
 * non-null, so it has no default.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicePutEntitlementRequest(
    @Json(name = "active_entitlements")
    val activeEntitlements: List<NamiEntitlementInfo>
)
