/*
 * Holds one country's name, ISO codes and numeric code; getNone returns one shared instance with
 * empty strings and countryCode -1.
 */
package com.minevex.her.models.countries

import java.io.Serializable

data class Country(
        val name: String,
        val iso2Code: String,
        val iso3Code: String,
        val countryCode: Int
) : Serializable {

    companion object {
        private val None = Country("", "", "", -1)

        fun getNone(): Country {
            return None
        }
    }
}
