// A stand-in for com.google.android.libraries.places (Places SDK), not served by the registry with the members used.
package com.google.android.libraries.places.api

import android.content.Context

/** Holds the API key the place widgets work with; they refuse to search before it is set. */
object Places {
    internal var apiKey: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
