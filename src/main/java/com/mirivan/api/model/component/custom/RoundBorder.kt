package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * A corner of a component that is rounded. A name the SDK does not know reads as UNSUPPORTED.
 */
enum class RoundBorder(val jsonName: String) {
    @Json(name = "topLeft") TOP_LEFT("topLeft"),
    @Json(name = "topRight") TOP_RIGHT("topRight"),
    @Json(name = "bottomLeft") BOTTOM_LEFT("bottomLeft"),
    @Json(name = "bottomRight") BOTTOM_RIGHT("bottomRight"),
    @Json(name = "unsupported") UNSUPPORTED("unsupported")
}
