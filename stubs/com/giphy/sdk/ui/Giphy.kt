// A stand-in for com.giphy.sdk.ui (GIPHY UI SDK), not served by the registry.
package com.giphy.sdk.ui

import android.content.Context

/** Holds the API key the GIPHY dialog searches with. */
object Giphy {
    internal var apiKey: String? = null
        private set

    @JvmStatic
    fun configure(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
