/*
 * Serializable chosen place whose identity rests only on city and country, so coordinates,
 * administrative area and timestamp never affect equality.
 */
package com.minevex.her.models.location

import java.io.Serializable

data class SelectedPlace(val lat: Double,
                         val lon: Double,
                         val city: String,
                         val administrativeArea: String,
                         val country: String,
                         val lastUpdatedSeconds: Long) : Serializable {

    /**
     * Two places with the same city and country are equal even at different coordinates; hashCode
     * hashes the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is SelectedPlace
                && other?.city == city
                && other.country == country
    }


    override fun hashCode(): Int {
        return (city + country).hashCode()
    }
}
