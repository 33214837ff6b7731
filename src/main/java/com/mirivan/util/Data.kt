/*
 * Result wrapper holding either a value or an error, never both.
 */
package com.mirivan.util

import com.mirivan.NamiError

sealed class Data<out T> {
    data class Success<out T>(val result: T) : Data<T>()
    data class Failure<out T>(val error: NamiError) : Data<T>()
}
