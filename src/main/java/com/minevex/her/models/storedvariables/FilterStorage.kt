/*
 * Declares storage for filters: age and distance bounds with fallback and default values, premium
 * filters saved and read back by name, and a flag for re-fetching preset filters. getParams builds
 * a string map from this state and takes a limit and a preset filter id, both of which may be
 * null.
 */
package com.minevex.her.models.storedvariables

import java.util.HashMap

interface FilterStorage {
    fun resetAllFilters()

    fun canFiltersBeReset(): Boolean

    fun areAnyPremiumFiltersSet(): Boolean

    /**
     * @limit - optional limit, null when not given
     */
    fun getParams(resetSkips: Boolean, limit: Int? = null, presetFilterId: Int?): HashMap<String, String>

    fun savePremiumFilters(name: String, value: String)

    fun retrievePremiumFilters(name: String): String

    fun getExistingPremiumFilterKeys(): Map<String, String>

    var filterMinAge: Int

    var filterMaxAge: Int

    var userFilterDistance: Int

    fun getUserFilterDistanceInMiles(): Int

    fun getDefaultMaxFilterDistance(): Int

    fun getFallBackMinAge(): Int

    fun getFallBackMaxAge(): Int

    fun shouldReFetchPresetFilters(): Boolean

    /**
     * Sets the flag that shouldReFetchPresetFilters returns.
     */
    fun setShouldReFetchPresetFilters(setValue: Boolean)
}
