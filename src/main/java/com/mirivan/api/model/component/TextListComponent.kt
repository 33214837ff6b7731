/*
 * Defines a TEXT_LIST paywall component whose Moshi adapter is generated from the annotated
 * constructor. uCopy returns a shallow data-class copy, sharing texts and bulletComponent.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TextListComponent(
  @Json(name = "texts") val texts: Any,

  @Json(name = "fontSize") val fontSize: Int,
  @Json(name = "fontName") var fontName: String?,
  @Json(name = "fontColor") val fontColor: String,
  @Json(name = "spacing") val spacing: Int?,

  @Json(name = "bulletComponent") val bulletComponent: BasePaywallComponent?
) : BasePaywallComponent(ComponentType.TEXT_LIST) {
  override fun uCopy(): BasePaywallComponent {
    return this.copy()
  }
}
