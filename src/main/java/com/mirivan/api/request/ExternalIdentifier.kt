/*
 * Three-string identifier in which value and key are required and type may be null.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalIdentifier(
  val value: String,
  val type: String?,
  val key: String
)
