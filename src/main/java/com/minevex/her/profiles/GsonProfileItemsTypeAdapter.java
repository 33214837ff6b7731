/*
 * Turns a JSON value that is either one object or an array of objects into a GsonProfileItems.
 * Each object is handed back to the Gson context for conversion to GsonProfileItem, so this
 * adapter only decides the shape and wraps the results in a list.
 */
package com.minevex.her.profiles;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.minevex.her.models.profiles.GsonProfileItem;
import com.minevex.her.models.profiles.GsonProfileItems;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonProfileItemsTypeAdapter implements JsonDeserializer<GsonProfileItems> {

    @Override
    public GsonProfileItems deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<GsonProfileItem> gsonProfileItemList = new ArrayList<>();
        // Array elements are converted in order, and an empty array yields an empty list.
        if (json.isJsonArray()) {
            for (JsonElement value : json.getAsJsonArray()) {
                gsonProfileItemList.add(context.<GsonProfileItem>deserialize(value, GsonProfileItem.class));
            }
        } else if (json.isJsonObject()) {
            GsonProfileItem gsonProfileItem = context.deserialize(json, GsonProfileItem.class);
            gsonProfileItemList.add(gsonProfileItem);
        } else {
            // Primitives end up here, and the message names the JsonElement subclass rather than
            // the JSON text.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }
        return new GsonProfileItems(gsonProfileItemList);
    }
}
