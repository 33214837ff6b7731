package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * A side of a component that draws a border.
 */
enum class Border(val jsonName: String) {
    @Json(name = "left") LEFT("left"),
    @Json(name = "right") RIGHT("right"),
    @Json(name = "top") TOP("top"),
    @Json(name = "bottom") BOTTOM("bottom")
}
