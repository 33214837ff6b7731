/*
 * Builds a ProfileValue from JSON, accepting the same two shapes as the property-value adapter but
 * without an icon field. A primitive becomes the display text, with id 0 and no custom label. An
 * object needs a numeric id and a string display, plus an optional custom label that is dropped
 * when it is absent or JSON null. Any other element throws a RuntimeException.
 */
package com.minevex.her.models.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.minevex.her.models.profiles.ProfileValue
import java.lang.reflect.Type

class ProfileValueDeserializer : JsonDeserializer<ProfileValue> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ProfileValue {
        return when {
            // All parameters are nullable here. A null json skips this branch and reaches the
            // final throw, whose message then reads null.
            json?.isJsonPrimitive == true -> {
                ProfileValue(
                    id = 0,
                    display = context?.deserialize<String>(json, String::class.java) as String,
                    custom = null,
                )
            }
            else -> {
                when (json) {
                    is JsonObject -> {

                        val id = json.getAsJsonPrimitive("id")
                        val name = json.getAsJsonPrimitive("display")
                        val customLabel = when {
                            json.has("custom") && !json.get("custom").isJsonNull -> {
                                json.getAsJsonPrimitive("custom").asString
                            }
                            else -> null
                        }

                        when {
                            // For {"id":3,"display":"Yes","custom":null} this yields id 3, display
                            // "Yes" and custom null.
                            id.isNumber && name.isString -> {
                                ProfileValue(display = name.asString, id = id.asInt, custom = customLabel)
                            }
                            else -> throw RuntimeException("Unexpected JSON type: ${json::class.java}")
                        }
                    }
                    else -> throw RuntimeException("Unexpected JSON type: ${json?.javaClass ?: json}")
                }
            }
        }
    }
}
