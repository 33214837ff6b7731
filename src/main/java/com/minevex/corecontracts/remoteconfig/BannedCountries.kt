/*
 * Declares the banned_countries JSON flag parsed into BannedCountriesConfig; by default no country
 * ISO2 codes are listed.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.BannedCountriesConfig

data object BannedCountries : JsonObjectTypeFlag<BannedCountriesConfig>(
    "banned_countries",
    defaultValue = "{\"country_iso2_codes\":[]}",
    BannedCountriesConfig::class.java
)
