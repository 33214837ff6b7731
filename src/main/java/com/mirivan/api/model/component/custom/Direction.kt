package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * The axis along which a container lays out its children.
 */
enum class Direction(val jsonName: String) {
    @Json(name = "horizontal") HORIZONTAL("horizontal"),
    @Json(name = "vertical") VERTICAL("vertical")
}
