/*
 * Deserializes profile-items JSON into GsonProfileItems and accepts either an array of item
 * objects or one bare object. Each element is handed back to the Gson context as a
 * GsonProfileItem, so whatever adapter Gson has registered for that type does the per-item work.
 * Any other element, such as a primitive, raises a RuntimeException whose message names the
 * element's class.
 */
package com.minevex.her.models.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.minevex.her.models.profiles.GsonProfileItem
import com.minevex.her.models.profiles.GsonProfileItems
import java.lang.reflect.Type

class GsonProfileItemsTypeAdapter : JsonDeserializer<GsonProfileItems> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GsonProfileItems {
        val items = mutableListOf<GsonProfileItem>().apply {
            when {
                json.isJsonArray -> {
                    json.asJsonArray.forEach {
                        val profileItem = context.deserialize<GsonProfileItem>(
                            it,
                            GsonProfileItem::class.java
                        )
                        add(profileItem)
                    }
                }
                // A single object is wrapped as a one-element list, so callers get the same list
                // type whichever shape arrived.
                json.isJsonObject -> {
                    val profileItem = context.deserialize<GsonProfileItem>(
                        json,
                        GsonProfileItem::class.java
                    )
                    add(profileItem)
                }
                else -> throw RuntimeException("Unexpected JSON type: ${json::class.java}")
            }
        }

        return GsonProfileItems(items)
    }
}
