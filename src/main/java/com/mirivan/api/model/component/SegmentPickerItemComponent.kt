/*
 * Models one selectable item of a segment picker, with an id, label text and separate font, fill
 * and border styling for its active and inactive states. Moshi's generated adapter maps each JSON
 * key to the property of the same name, and the item registers as SEGMENT_PICKER_ITEM.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.RoundBorder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sizes, widths and radii are typed Any, so callers must check each value's runtime type; a
 * missing non-null field makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
data class SegmentPickerItemComponent(
    @Json(name = "id") val id: String,
    @Json(name = "text") val text: String,
    @Json(name = "activeFontName") val activeFontName: String?,
    @Json(name = "activeFontSize") val activeFontSize: Any,
    @Json(name = "activeFillColor") val activeFillColor: String,
    @Json(name = "activeFontColor") val activeFontColor: String?,
    @Json(name = "inactiveFontName") val inactiveFontName: String?,
    @Json(name = "inactiveFontSize") val inactiveFontSize: Any,
    @Json(name = "activeBorderColor") val activeBorderColor: String,
    @Json(name = "activeBorderWidth") val activeBorderWidth: Any,
    @Json(name = "inactiveFontColor") val inactiveFontColor: String?,
    @Json(name = "activeBorderRadius") val activeBorderRadius: Any,
    @Json(name = "activeRoundBorders") val activeRoundBorders: List<RoundBorder>?,
    @Json(name = "inactiveBorderColor") val inactiveBorderColor: String?,
    @Json(name = "inactiveBorderWidth") val inactiveBorderWidth: Any,
    @Json(name = "inactiveBorderRadius") val inactiveBorderRadius: Any
) : BasePaywallComponent(ComponentType.SEGMENT_PICKER_ITEM) {

    /**
     * The argument-less data-class copy makes a shallow copy, so the activeRoundBorders list is
     * shared with the original.
     */
    override fun uCopy(): BasePaywallComponent = copy()
}
