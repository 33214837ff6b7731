package com.minevex.her.models.countries

/**
 * Country data, plus flag resource ids keyed by two-letter ISO codes.
 */
interface Countries {

    /**
     * Return a list of Countries to display.
     */
    fun loadCountryList(): List<Country>

    /**
     * This gets the flag resource id from an iso2Code.
     */
    fun getFlagResourceId(countryIso2: String): Int

    val defaultCountry: Country
}
