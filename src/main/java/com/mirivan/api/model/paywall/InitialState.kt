/*
 * Holds the paywall's starting state as Moshi parses it: slides by key, product groups, chosen
 * products, current group and page, colors and flags. Each constructor parameter is nullable or
 * has a default, so any key may be missing from the JSON. activeSlide is the only var and can
 * change after parsing.
 */
package com.mirivan.api.model.paywall

import com.mirivan.event.ProductLoadEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.reflect.KProperty
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

@JsonClass(generateAdapter = true)
data class InitialState(
    @Json(name = "slides") val slides: Map<String, Slide>?,
    @Json(name = "groups") val groups: List<StateGroup>?,
    @Json(name = "selectedProducts") val selectedProducts: Map<String, String>?,
    @Json(name = "currentGroupId") val currentGroupId: String?,
    @Json(name = "currentPage") val currentPage: String?,
    @Json(name = "loadingBackgroundColor") val loadingBackgroundColor: String? = null,
    @Json(name = "loadingIndicatorColor") val loadingIndicatorColor: String? = null,
    val darkMode: Boolean = false,
    val consumer: Map<String, String> = mapOf(),
    val focusGroupId: String? = null,
    @Json(name = "termsAccepted") val termsAccepted: Any?,
    val productLoadEvent: ProductLoadEvent? = null,
    var activeSlide: Map<String, Any>? = null) {

    // Reads a property by name via reflection; a null value reads as "", an unknown name as null.
    internal fun getValue(variableName: String): Any? {
        // Scans the class's members on every call; the first property whose name matches exactly
        // is used.
        val property = InitialState::class.memberProperties.find { it.name == variableName }
        var value: Any? = null
        if (property is KProperty<*>) {
            property.isAccessible = true
            value = property.get(this)
            if (value == null) {
                value = ""
            }
        }
        return value
    }

    /**
     * Because activeSlide is a primary-constructor property, replacing it changes equals, hashCode
     * and copy results for this instance.
     */
    internal fun setActiveSlide(slide: Map<String, Any>) {
        this.activeSlide = slide
    }
}
