/*
 * Holds an optional vendor ID, serialized as vendor_id and null when omitted.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRequestVendorIdBody(
  @Json(name = "vendor_id")
  val vendorId: String? = null
)
