/*
 * Declares a segment picker built from an optional tap action and an optional item list, with a
 * Moshi-generated adapter. uCopy returns a shallow data-class copy.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.UserAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentPickerComponent(
    @Json(name = "onTap") val onTap: UserAction?,
    @Json(name = "components") val components: List<SegmentPickerItemComponent>?
): BasePaywallComponent(ComponentType.SEGMENT_PICKER) {
    override fun uCopy(): BasePaywallComponent {
        return copy()
    }
}
