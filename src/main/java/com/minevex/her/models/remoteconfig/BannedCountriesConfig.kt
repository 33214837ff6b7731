/*
 * Holds banned country codes, read from the JSON key country_iso2_codes.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class BannedCountriesConfig(
    @SerializedName("country_iso2_codes")
    val bannedCountries: List<String>,
)
