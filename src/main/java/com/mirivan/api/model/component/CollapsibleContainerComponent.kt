/*
 * Declares the collapsible container node: child components, an open flag and a header component
 * for each state, with Moshi generating its adapter.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CollapsibleContainerComponent(
    @Json(name = "components") val components: List<BasePaywallComponent>,
    @Json(name = "open") val open: Boolean,
    @Json(name = "headerOpen") val headerOpen: BasePaywallComponent,
    @Json(name = "headerClosed") val headerClosed: BasePaywallComponent
) : BasePaywallComponent(ComponentType.COLLAPSIBLE_CONTAINER) {
  /**
   * Returns this same instance rather than a copy.
   */
  override fun uCopy(): BasePaywallComponent {
    return this
  }
}
