/*
 * Login payload holding one required external ID, sent as external_id.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
  @Json(name = "external_id")
  val externalId: String
)
