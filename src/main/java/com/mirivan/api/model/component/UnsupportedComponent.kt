package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.JsonClass

/**
 * Stands for a component kind this SDK does not know; it keeps only the common attributes.
 */
@JsonClass(generateAdapter = true)
class UnsupportedComponent : BasePaywallComponent(ComponentType.UNSUPPORTED) {
    override fun uCopy(): BasePaywallComponent? = null
}
