/*
 * Gson deserializer that accepts a profile value either as a bare JSON primitive or as an object
 * with id, display and an optional custom field. It builds a ProfileValue from either form, and
 * any other JSON shape throws a RuntimeException.
 */
package com.minevex.her.profile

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
        context: JsonDeserializationContext?
    ): ProfileValue {
        return if (json?.isJsonPrimitive == true) {
            val value = context?.deserialize<String>(json, String::class.java) as String
            // A bare primitive carries no id, so 0 is used and custom stays null.
            ProfileValue(0, value, null)
        } else if (json is JsonObject) {
            val id = json.getAsJsonPrimitive("id")
            val display = json.getAsJsonPrimitive("display")
            val custom = when {
                // custom becomes null both when the key is absent and when it is JSON null. For
                // example, {"id":3,"display":"a"} yields ProfileValue(3, "a", null).
                json.has("custom") && !json.get("custom").isJsonNull -> json.getAsJsonPrimitive("custom").asString
                else -> null
            }
            // A non-numeric id or a non-string display rejects the whole object.
            if (id.isNumber && display.isString) {
                ProfileValue(id.asInt, display.asString, custom)
            } else {
                throw RuntimeException("Unexpected JSON type: ${json.javaClass}")
            }
        } else {
            throw RuntimeException("Unexpected JSON type: ${json?.javaClass}")
        }
    }
}
