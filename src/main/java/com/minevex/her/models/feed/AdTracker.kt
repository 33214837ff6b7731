/*
 * Serializable pair of a tracking pixel URL and tracker type, with an empty none instance.
 */
package com.minevex.her.models.feed

import java.io.Serializable

data class AdTracker(
  val pixelUrl: String,
  val type: String
): Serializable {
  companion object {
    val none: AdTracker = AdTracker(pixelUrl = "", type = "")
  }
}
