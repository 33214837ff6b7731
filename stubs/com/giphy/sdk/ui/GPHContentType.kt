// A stand-in for com.giphy.sdk.ui (GIPHY UI SDK), not served by the registry.
package com.giphy.sdk.ui

/** The kind of content a GIPHY dialog offers. */
@Suppress("EnumEntryName")
enum class GPHContentType {
    gif
}
