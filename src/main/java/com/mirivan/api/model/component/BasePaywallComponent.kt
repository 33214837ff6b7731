/*
 * Defines the layout, styling and focus properties shared by every paywall component, and a way to
 * patch them at run time. Each subclass of the sealed class supplies uCopy. overwrite takes that
 * copy, looks up each input key as a property name by reflection, and converts roundBorders and
 * alignment values from strings to enums. It then sets the mutable property it finds. Keys that
 * match no mutable property are logged and skipped rather than causing a failure.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.Alignment
import com.mirivan.api.model.component.custom.Border
import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.ConditionAttribute
import com.mirivan.api.model.component.custom.Direction
import com.mirivan.api.model.component.custom.Position
import com.mirivan.api.model.component.custom.RoundBorder
import com.mirivan.internal.NamiLogger
import com.squareup.moshi.Json
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.superclasses
import kotlin.reflect.jvm.isAccessible

sealed class BasePaywallComponent(
    @Json(name = "component")
    val component: ComponentType,
    @Json(name = "context")
    var context: Map<String, Any>? = null,
    @Json(name = "direction")
    var direction: Direction? = null,
    @Json(name = "alignment")
    var alignment: Alignment? = null,
    @Json(name = "position")
    var position: Position? = null,
    @Json(name = "grow")
    var grow: Boolean? = null,
    @Json(name = "width")
    var width: Any? = null,
    @Json(name = "height")
    var height: Any? = null,
    @Json(name = "moveY")
    var moveY: Any? = null,
    @Json(name = "moveX")
    var moveX: Any? = null,
    @Json(name = "zIndex")
    var zIndex: Float? = null,
    @Json(name = "fillColor")
    var fillColor: String? = null,
    @Json(name = "topPadding")
    var topPadding: Double? = null,
    @Json(name = "bottomPadding")
    var bottomPadding: Double? = null,
    @Json(name = "leftPadding")
    var leftPadding: Double? = null,
    @Json(name = "rightPadding")
    var rightPadding: Double? = null,
    @Json(name = "topMargin")
    var topMargin: Double? = null,
    @Json(name = "bottomMargin")
    var bottomMargin: Double? = null,
    @Json(name = "leftMargin")
    var leftMargin: Double? = null,
    @Json(name = "rightMargin")
    var rightMargin: Double? = null,
    @Json(name = "borders")
    var borders: List<Border>? = null,
    @Json(name = "focusedBorders")
    var focusedBorders: List<Border>? = null,
    @Json(name = "borderWidth")
    var borderWidth: Any? = null,
    @Json(name = "borderColor")
    var borderColor: String? = null,
    @Json(name = "borderRadius")
    var borderRadius: Any? = null,
    @Json(name = "roundBorders")
    var roundBorders: List<RoundBorder>? = null,
    @Json(name = "dropShadow")
    var dropShadow: String? = null,
    @Json(name = "conditionAttributes")
    var conditionAttributes: List<ConditionAttribute>? = null,
    @Json(name = "focusGroupId")
    var focusGroupId: String? = null,
    @Json(name = "focusedFillColor")
    var focusedFillColor: String? = null,
    @Json(name = "focusedBorderWidth")
    var focusedBorderWidth: Any? = null,
    @Json(name = "focusedBorderColor")
    var focusedBorderColor: String? = null,
    @Json(name = "focusedBorderRadius")
    var focusedBorderRadius: Any? = null,
) {

    // Returns a copy of this component with the given properties set by reflection.
    fun overwrite(input: Map<String, Any>): BasePaywallComponent {
        // When uCopy returns null, the receiver itself is returned and no key is applied;
        // otherwise only the copy is changed.
        val newInstance = uCopy() ?: return this
        input.forEach { (key, value) ->
            val instanceProp = newInstance::class.memberProperties.find { it.name == key }
            // The first listed superclass is searched as a fallback in case the runtime class
            // gives no mutable match for the key.
            val superclassProp = newInstance::class.superclasses.first().memberProperties.find { it.name == key }

            // For roundBorders, a list of strings is turned into enum values by jsonName. A
            // string with no match becomes UNSUPPORTED and non-string entries are dropped, so two
            // strings where only the first matches, plus a number, give [match, UNSUPPORTED]. A
            // value that is not a list becomes null and is not applied. For alignment, a single
            // string is matched the same way, and a value that is not a string is not applied.
            val newValue: Any? = when (key) {
                "roundBorders" -> (value as? List<*>)
                    ?.filter { it is String }
                    ?.map { RoundBorder.values().find { rb -> rb.jsonName == it } ?: RoundBorder.UNSUPPORTED }
                "alignment" -> (value as? String)
                    ?.let { Alignment.values().find { alignment -> alignment.jsonName == it } ?: Alignment.UNSUPPORTED }
                else -> value
            }

            when {
                // The runtime class is tried before the superclass, so a property found there
                // takes precedence.
                instanceProp is KMutableProperty<*> -> {
                    // Making the property accessible lets its setter be called even when the
                    // property is not public.
                    instanceProp.isAccessible = true
                    // A null newValue leaves the current value in place, so overwrite can never
                    // clear a property to null, including a roundBorders value that was not a
                    // list.
                    if (newValue != null) {
                        instanceProp.setter.call(newInstance, newValue)
                    }
                }
                superclassProp is KMutableProperty<*> -> {
                    superclassProp.isAccessible = true
                    if (newValue != null) {
                        superclassProp.setter.call(newInstance, newValue)
                    }
                }
                else -> {
                    // The key "component" ends up here because it is a val in both lookups, and a
                    // key naming no property ends up here with both lookups null.
                    NamiLogger.debug(
                        "overwrite property " +
                                "$instanceProp or $superclassProp" +
                                " for key $key " +
                                "value $value is not a KMutableProperty<*>"
                    )
                }
            }
        }
        // Keys are applied in the map's iteration order, and each key sets its own property
        // without depending on the others.
        return newInstance
    }
    // Subclasses return a copy for overwrite to modify, or null, in which case overwrite returns
    // the original unchanged.
    abstract fun uCopy(): BasePaywallComponent?
}
