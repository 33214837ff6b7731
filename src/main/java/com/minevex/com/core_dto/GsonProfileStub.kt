/*
 * Holds a profile summary read from JSON by Gson, mapping snake_case keys such as image_url onto
 * camelCase properties.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except hasSuperLikedTheViewer, which Kotlin callers must pass.
 */
data class GsonProfileStub(
  val id: Int? = null,
  val name: String? = null,
  @SerializedName("image_url")
  val imageUrl: String? = null,
  val relation: String? = null,

  @SerializedName("online")
  val isOnline: Boolean? = null,

  @SerializedName("verified")
  val isVerified: Boolean? = null,

  @SerializedName("available")
  val isAvailable: Boolean? = null,

  @SerializedName("has_superliked_the_viewer")
  val hasSuperLikedTheViewer: Boolean?
)
