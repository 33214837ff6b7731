/*
 * Turns a profile property value from JSON into a GsonProfilePropertyValue, accepting either a
 * bare primitive or an object with id, display, optional icon_url and optional custom fields. Any
 * other JSON shape, or an object whose id is not numeric or whose display is not a string, throws
 * a RuntimeException naming the element's class.
 */
package com.minevex.her.profiles

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class GsonProfileValueTypeAdapter : JsonDeserializer<GsonProfilePropertyValue> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GsonProfilePropertyValue {
        return when {
            // A bare primitive carries only display text, so id is set to 0 and icon_url and
            // custom stay null; for example 42 becomes display "42" with id 0.
            json.isJsonPrimitive -> {
                // Deserializing through the context as String converts numbers and booleans to
                // their text instead of rejecting them.
                val displayValue = context.deserialize<Any>(
                    json,
                    String::class.java
                ) as String
                GsonProfilePropertyValue(displayValue, 0, null, null)
            }
            json is JsonObject -> {
                val idPrimitive = json.getAsJsonPrimitive("id")
                val displayPrimitive = json.getAsJsonPrimitive("display")
                val iconUrlPrimitive = json.getAsJsonPrimitive("icon_url")
                // A custom key that is absent or holds JSON null both give null, so the primitive
                // read only happens when a real value is present.
                val customValue = if (json.has("custom") && !json.get("custom").isJsonNull) json.getAsJsonPrimitive("custom").asString else null

                // Only id and display are type-checked; icon_url may be absent and then maps to
                // null through the safe call.
                if (idPrimitive.isNumber && displayPrimitive.isString) {
                    GsonProfilePropertyValue(
                        display = displayPrimitive.asString,
                        id = idPrimitive.asInt,
                        custom = customValue,
                        icon_url = iconUrlPrimitive?.asString
                    )
                } else throw RuntimeException("Unexpected JSON type: ${json.javaClass}")
            }
            else -> throw RuntimeException("Unexpected JSON type: ${json.javaClass}")
        }
    }
}
