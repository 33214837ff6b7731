/*
 * Models a paywall image that Moshi reads from the JSON keys url, imageCropping and aspectRatio,
 * and passes ComponentType.IMAGE to its base class.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.ImageCropping
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * aspectRatio is typed Any?, so it holds whatever JSON shape Moshi reads for it.
 */
@JsonClass(generateAdapter = true)
internal data class ImageComponent(
    @Json(name="url") val url: String?,
    @Json(name="imageCropping") var imageCropping: ImageCropping?,
    @Json(name="aspectRatio") var aspectRatio: Any?
) : BasePaywallComponent(ComponentType.IMAGE) {

    // Copy with unchanged values through the data class's generated copy()
    override fun uCopy(): BasePaywallComponent = copy()
}
