/*
 * Holds either a successful non-null value or an exception.
 */
package com.minevex.her.repository

sealed class Output<out T> {

    data class Success<out T : Any>(val output: T) : Output<T>()

    data class Error(val exception: Exception) : Output<Nothing>()

}
