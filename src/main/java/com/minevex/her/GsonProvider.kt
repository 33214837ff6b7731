/*
 * Lazily builds one shared Gson instance on first access, with custom adapters registered for
 * three profile model types so that their JSON goes through those adapters rather than default
 * reflection. Kotlin's default lazy is synchronized, so concurrent first calls still create only
 * one instance.
 */
package com.minevex.her

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.minevex.her.models.profiles.GsonProfileItems
import com.minevex.her.models.profiles.GsonProfilePropertyValue
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.typeadapter.GsonProfileItemsTypeAdapter
import com.minevex.her.models.typeadapter.GsonProfileValueTypeAdapter
import com.minevex.her.models.typeadapter.ProfileValueDeserializer

@Deprecated(
    message = "Deprecate GsonProvider, please use GsonModule inside core-network"
)
object GsonProvider {
    val instance: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(GsonProfileItems::class.java, GsonProfileItemsTypeAdapter())
            .registerTypeAdapter(
                GsonProfilePropertyValue::class.java,
                GsonProfileValueTypeAdapter()
            )
            .registerTypeAdapter(ProfileValue::class.java, ProfileValueDeserializer())
            .create()
    }
}
