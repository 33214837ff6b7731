/*
 * Yields a Gson Type for ArrayList<T>, and the receiver only supplies T.
 */
package com.minevex.her.extensions

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> Collection<T>.toTypeToken(): Type {
    return object : TypeToken<ArrayList<T>>() {}.type
}
