/*
 * A paywall button with optional tap handlers, a required list of child components and optional
 * screen-reader text, tagged BUTTON for its base class; uCopy copies it through JSON.
 */
package com.mirivan.api.model.component

import com.mirivan.Nami
import com.mirivan.api.model.component.custom.ActionTap
import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.UserAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ButtonComponent(
  @Json(name = "actionTap") val actionTap: ActionTap?,
  @Json(name = "onTap") val onTap: UserAction?,
  @Json(name = "components") val components: List<BasePaywallComponent>,
  @Json(name = "screenreaderText") val screenreaderText: String?
): BasePaywallComponent(
  ComponentType.BUTTON
) {
  // clones this component through a JSON round trip
  override fun uCopy(): BasePaywallComponent? {
    val buttonAdapter = Nami.refs.moshi().adapter(ButtonComponent::class.java).nullSafe().lenient()
    // The copy's child components are new objects parsed back from that JSON, not references
    // shared with this instance.
    return buttonAdapter.fromJson(buttonAdapter.toJson(this))
  }
}
