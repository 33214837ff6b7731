/*
 * Serializable location fix that can report staleness and emptiness, and copy its place,
 * coordinates, accuracy and mock flag into a LocationSearchResult.
 */
package com.minevex.her.models.location

import com.minevex.her.models.getCurrentTimeSeconds

import java.io.Serializable

data class LatLon(
    val latitude: Double,
    val longitude: Double,
    val lastUpdated: Long,
    var city: String,
    var country:String,
    val accuracy: Float? = null,
    val isMock: Boolean = false
) : Serializable {
    /**
     * Stale when more than 3600 seconds old: lastUpdated 1000 with now 4601 gives 1000 < 1001, so
     * true.
     */
    fun hasExpired(): Boolean = lastUpdated < getCurrentTimeSeconds() - HOUR_IN_SECONDS


    fun empty(): Boolean = latitude == 0.0 && longitude == 0.0 && city == ""


    fun toLocationSearchResult() = LocationSearchResult(city, country, latitude, longitude, accuracy, isMock)

    companion object {
        private const val HOUR_IN_SECONDS = 3600
    }
}
