package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * How a component is placed relative to its siblings.
 */
enum class Position(val jsonName: String) {
    @Json(name = "relative") RELATIVE("relative"),
    @Json(name = "absolute") ABSOLUTE("absolute"),
    @Json(name = "center") CENTER("center"),
    @Json(name = "start") START("start"),
    @Json(name = "end") END("end")
}
