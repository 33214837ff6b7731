/*
 * A video component model whose Moshi adapter is generated from the annotated constructor; url is
 * required, while imageCropping and aspectRatio may be null.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.ImageCropping
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VideoComponent(
  @Json(name = "url")
  val url: String,
  @Json(name = "imageCropping")
  var imageCropping: ImageCropping?,
  @Json(name = "aspectRatio")
  var aspectRatio: Any?
) : BasePaywallComponent(ComponentType.VIDEO) {
  /**
   * copy() with no arguments returns a shallow copy.
   */
  override fun uCopy(): BasePaywallComponent {
    return copy()
  }
}
