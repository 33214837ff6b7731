package com.mirivan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Looks up the Moshi adapter of a property's type for the generated adapters. [expression] names
 * the lookup in the message thrown when Moshi hands back no adapter.
 */
internal object ClassAdapters {
    fun <T> adapter(moshi: Moshi, type: Type, propertyName: String, expression: String): JsonAdapter<T> =
        checkNotNull(moshi.adapter<T>(type, emptySet(), propertyName)) { "$expression must not be null" }
}
