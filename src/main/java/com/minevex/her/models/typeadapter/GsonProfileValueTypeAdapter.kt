/*
 * Turns a profile property value from JSON into a GsonProfilePropertyValue and accepts two shapes.
 * A bare primitive becomes the display text, with id 0 and no icon or custom label. An object must
 * carry a numeric id and a string display, and may also carry icon_url and custom. Anything else
 * throws a RuntimeException, and so does an object whose id or display has the wrong type.
 */
package com.minevex.her.models.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.minevex.her.models.profiles.GsonProfilePropertyValue
import java.lang.reflect.Type

class GsonProfileValueTypeAdapter : JsonDeserializer<GsonProfilePropertyValue> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GsonProfilePropertyValue {
        return when {
            json.isJsonPrimitive -> {
                // Id 0 marks a value that arrived as plain text. The primitive is read through the
                // context as a String, so a number such as 42 gives the display "42".
                GsonProfilePropertyValue(
                    display = context.deserialize<String>(json, String::class.java) as String,
                    id = 0,
                    icon_url = null,
                    custom = null,
                )
            }
            else -> {
                when (json) {
                    is JsonObject -> {
                        // If id or display is missing, these come back null, and the
                        // isNumber/isString check below then fails with a NullPointerException
                        // before the RuntimeException branch is reached.
                        val id = json.getAsJsonPrimitive("id")
                        val name = json.getAsJsonPrimitive("display")
                        // icon_url is optional: a missing key yields null here, so the ?. call
                        // below leaves icon_url null.
                        val imgUrl = json.getAsJsonPrimitive("icon_url")
                        val customLabel = when {
                            // "custom" is optional and becomes parentLabel; a JSON null counts as
                            // absent. Otherwise it must be a primitive.
                            json.has("custom") && !json.get("custom").isJsonNull -> {
                                json.getAsJsonPrimitive("custom").asString
                            }
                            else -> null
                        }
                        when {
                            // Both checks must pass. For example, {"id":7,"display":"Tall"} yields
                            // id 7 and display "Tall", while an id sent as the string "7" is not a
                            // number and throws.
                            id.isNumber && name.isString -> {
                                GsonProfilePropertyValue(
                                    display = name.asString,
                                    id = id.asInt,
                                    icon_url = imgUrl?.asString,
                                    custom = customLabel,
                                )
                            }
                            else -> throw RuntimeException("Unexpected JSON type: ${json::class.java}")
                        }
                    }
                    else -> throw RuntimeException("Unexpected JSON type: ${json::class.java}")
                }

            }
        }
    }
}
