/*
 * Provides one shared Gson instance. It is built with custom adapters for three profile model
 * types, so those classes are converted by the registered adapters instead of by Gson's default
 * reflection.
 */
package com.minevex.core_network.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.minevex.her.models.profiles.GsonProfileItems
import com.minevex.her.models.profiles.GsonProfilePropertyValue
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.typeadapter.GsonProfileItemsTypeAdapter
import com.minevex.her.models.typeadapter.GsonProfileValueTypeAdapter
import com.minevex.her.models.typeadapter.ProfileValueDeserializer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object GsonModule {
    @Provides
    @Singleton
    fun providesBindsGson(): Gson {
        // registerTypeAdapter applies to the exact class given, not to its subclasses;
        // ProfileValue gets a deserializer, so its reading is customised.
        return GsonBuilder()
            .registerTypeAdapter(GsonProfileItems::class.java, GsonProfileItemsTypeAdapter())
            .registerTypeAdapter(GsonProfilePropertyValue::class.java, GsonProfileValueTypeAdapter())
            .registerTypeAdapter(ProfileValue::class.java, ProfileValueDeserializer())
            .create()
    }
}
