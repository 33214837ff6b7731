package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * How an image or video is scaled into its frame.
 */
enum class ImageCropping(val jsonName: String) {
    @Json(name = "fill") FILL("fill"),
    @Json(name = "fit") FIT("fit")
}
