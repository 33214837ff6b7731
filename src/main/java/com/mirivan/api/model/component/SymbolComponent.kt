/*
 * Describes a symbol paywall component with a name, an optional font colour and a fontSize of any
 * type, registered under ComponentType.SYMBOL.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SymbolComponent(
    @Json(name = "name") val name: String,
    @Json(name = "fontColor") val fontColor: String?,
    @Json(name = "fontSize") var fontSize: Any?
) : BasePaywallComponent(
    ComponentType.SYMBOL
) {
    /**
     * The data class copy is shallow, so the fontSize object is shared with the copy.
     */
    override fun uCopy(): BasePaywallComponent {
        return this.copy()
    }
}
