// A stand-in for com.google.android.libraries.places (Places SDK), not served by the registry with the members used.
package com.google.android.libraries.places.api.model

/** Which kind of place an autocomplete search may return. */
enum class TypeFilter {
    CITIES
}
