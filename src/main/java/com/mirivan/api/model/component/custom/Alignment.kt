package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * Where a component sits inside its parent. A name the SDK does not know reads as UNSUPPORTED.
 */
enum class Alignment(val jsonName: String) {
    @Json(name = "left") LEFT("left"),
    @Json(name = "right") RIGHT("right"),
    @Json(name = "center") CENTER("center"),
    @Json(name = "top") TOP("top"),
    @Json(name = "bottom") BOTTOM("bottom"),
    @Json(name = "unsupported") UNSUPPORTED("unsupported")
}
