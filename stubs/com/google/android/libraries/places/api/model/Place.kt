// A stand-in for com.google.android.libraries.places (Places SDK), not served by the registry with the members used.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/** A place found by a search; only the fields asked for are set. */
class Place internal constructor(
    val name: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?
) {
    enum class Field {
        LAT_LNG,
        NAME,
        ADDRESS_COMPONENTS
    }

    override fun toString() = "Place{name=$name, latLng=$latLng, addressComponents=$addressComponents}"
}

/** The parts of a place's address, from the most local to the country. */
class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components

    override fun toString() = components.toString()
}

/** One part of an address, such as a town or a country, with its kinds (e.g. "locality", "country"). */
class AddressComponent internal constructor(val name: String, val shortName: String?, val types: List<String>) {
    override fun toString() = "$name $types"
}
