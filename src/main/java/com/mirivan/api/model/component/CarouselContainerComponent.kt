/*
 * Describes a paywall carousel container read from JSON: its child components, indicator colors,
 * autoplay settings, slide padding, spacing and scale, and an action for slide changes. It
 * registers itself with the base class as CAROUSEL_CONTAINER.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.LoopSourceConditions
import com.mirivan.api.model.component.custom.UserAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselContainerComponent(
    @Json(name = "components") val components: List<BasePaywallComponent>?,
    @Json(name = "loopSource") val loopSource: String?,
    @Json(name = "indicatorColor") val indicatorColor: String?,
    @Json(name = "activeIndicatorColor") val activeIndicatorColor: String?,
    @Json(name = "autoplaySeconds") val autoplaySeconds: Double?,
    @Json(name = "autoplay") val autoplay: Boolean?,
    @Json(name = "loopSourceConditions") var loopSourceConditions: List<LoopSourceConditions>? = null,
    @Json(name = "previousSlidePadding") val previousSlidePadding: Double? = null,
    @Json(name = "nextSlidePadding") val nextSlidePadding: Double? = null,
    @Json(name = "inactiveSlideScale") val inactiveSlideScale: String? = null,
    @Json(name = "slideSpacing") val slideSpacing: Double? = null,
    @Json(name = "onChange") val onChange: UserAction? = null
) : BasePaywallComponent(ComponentType.CAROUSEL_CONTAINER) {
    /**
     * The data-class copy is shallow, so both objects share the same components and
     * loopSourceConditions lists. Only reassigning the var on one object leaves the other
     * unchanged.
     */
    override fun uCopy(): BasePaywallComponent = copy()
}
