/*
 * Error carrier with an optional message that defaults to null when omitted.
 */
package com.mirivan.util

data class NamiError(
    val errorMessage: String? = null
)
