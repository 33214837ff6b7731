package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Lays its components out one after another along its direction.
 */
@JsonClass(generateAdapter = true)
data class StackComponent(
    @Json(name = "components") val components: List<BasePaywallComponent>?
) : BasePaywallComponent(ComponentType.STACK) {
    /**
     * copy() is shallow, so the copy shares the components list.
     */
    override fun uCopy(): BasePaywallComponent = copy()
}
