/*
 * Serializable search result pairing city and country with coordinates; accuracy and mock flag
 * optional.
 */
package com.minevex.her.models.location

import java.io.Serializable

data class LocationSearchResult(
    val city: String,
    val country: String,
    val lat: Double,
    val lon: Double,
    val accuracy: Float? = null,
    val isMock: Boolean = false
) : Serializable
