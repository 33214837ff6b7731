/*
 * Defines the text paywall component, whose text and style fields map one-to-one to JSON keys, and
 * makes deep copies of it by round-tripping it through the shared Moshi instance.
 */
package com.mirivan.api.model.component

import com.mirivan.Nami
import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter that uCopy looks up; fontSize and strikeThrough are typed Any?,
 * so they keep whatever JSON value arrives, such as a number, string or boolean.
 */
@JsonClass(generateAdapter = true)
data class TextComponent(
    @Json(name = "text") var text: String,
    @Json(name = "fontSize") var fontSize: Any?,
    @Json(name = "fontName") var fontName: String?,
    @Json(name = "fontColor") var fontColor: String?,
    @Json(name = "focusedFontColor") var focusedFontColor: String?,
    @Json(name = "fontFamily") var fontFamily: String?,
    @Json(name = "fontWeight") var fontWeight: String?,
    @Json(name = "fontStyle") var fontStyle: String?,
    @Json(name = "strikethrough") var strikeThrough: Any?,
    @Json(name = "linkColor") var linkColor: String?,
    @Json(name = "fixedWidth") val fixedWidth: Int?,
    @Json(name = "fixedHeight") val fixedHeight: Int?)
: BasePaywallComponent(ComponentType.TEXT) {

    /**
     * Create a deep copy of the text component
     */
    @Suppress("UNCHECKED_CAST")
    override fun uCopy(): BasePaywallComponent? {
        // nullSafe makes the adapter read and write JSON null instead of throwing, and lenient
        // relaxes JSON syntax rules while parsing.
        val comp: JsonAdapter<TextComponent> = Nami.refs.moshi().adapter(TextComponent::class.java).nullSafe().lenient()

        // Writing to JSON and parsing back builds new objects that share no references with this
        // one; the component type is set again by the superclass constructor, and a null parse
        // result makes the non-null cast throw.
        return comp.fromJson(comp.toJson(this)) as BasePaywallComponent
    }
}
