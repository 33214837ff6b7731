/*
 * Describes an SVG image paywall component by url and cropping, read and written through Moshi.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.ImageCropping
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data
class SvgImageComponent(
    @Json(name = "url") val url: String?,
    @Json(name = "imageCropping") var imageCropping: ImageCropping?,
    ) : BasePaywallComponent(ComponentType.SVG_IMAGE) {

    /**
     * Uses the data-class copy, so the new instance shares the same url and imageCropping
     * references.
     */
    override fun uCopy(): BasePaywallComponent  = this.copy()

}
