package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * The kind of a paywall component, as named by its "component" key. A name the SDK does not know reads as UNSUPPORTED.
 */
enum class ComponentType(val jsonName: String) {
    @Json(name = "button") BUTTON("button"),
    @Json(name = "carouselContainer") CAROUSEL_CONTAINER("carouselContainer"),
    @Json(name = "collapseContainer") COLLAPSIBLE_CONTAINER("collapseContainer"),
    @Json(name = "condition") CONDITION("condition"),
    @Json(name = "container") CONTAINER("container"),
    @Json(name = "image") IMAGE("image"),
    @Json(name = "productContainer") PRODUCT_CONTAINER("productContainer"),
    @Json(name = "segmentPicker") SEGMENT_PICKER("segmentPicker"),
    @Json(name = "segmentPickerItem") SEGMENT_PICKER_ITEM("segmentPickerItem"),
    @Json(name = "stack") STACK("stack"),
    @Json(name = "svgImage") SVG_IMAGE("svgImage"),
    @Json(name = "symbol") SYMBOL("symbol"),
    @Json(name = "text") TEXT("text"),
    @Json(name = "text-list") TEXT_LIST("text-list"),
    @Json(name = "videoUrl") VIDEO("videoUrl"),
    @Json(name = "unsupported") UNSUPPORTED("unsupported")
}
