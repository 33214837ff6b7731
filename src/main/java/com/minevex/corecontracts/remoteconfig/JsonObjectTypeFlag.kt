/*
 * Base for flags whose default is JSON text; clazz carries R because generics are erased at
 * runtime.
 */
package com.minevex.corecontracts.remoteconfig

sealed class JsonObjectTypeFlag<R : Any>(
    override val key: String,
    override val defaultValue: String,
    val clazz: Class<R>,
) : RemoteConfigFlags<String, R>
