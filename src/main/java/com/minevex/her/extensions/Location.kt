/*
 * Wraps a device fix as a search result with empty text fields, keeping coordinates, accuracy and
 * the mock flag.
 */
package com.minevex.her.extensions

import android.location.Location
import com.minevex.her.models.location.LocationSearchResult

fun Location.toLocationSearchResult(): LocationSearchResult =
    LocationSearchResult(
        "",
        "",
        lat = latitude,
        lon = longitude,
        accuracy = accuracy,
        isMock = isFromMockProvider
    )
