/*
 * Stores the user's match filters: the distance (also in miles), the minimum and maximum age with
 * fallback values, and premium filters saved as string values under a name. It can report, list
 * and reset the premium filters.
 */
package com.minevex.her.meet

interface FilterStorage {
    fun retrievePremiumFilters(name: String): String
    fun savePremiumFilters(name: String, value: String)
    fun getDefaultMaxFilterDistance(): Int
    fun areAnyPremiumFiltersSet(): Boolean
    fun resetAllFilters()
    fun getExistingPremiumFilterKeys(): Map<String, String>
    fun getUserFilterDistance(): Int
    fun setUserFilterDistance(maxDistance: Int)
    fun getUserFilterDistanceInMiles(): Int
    fun getFilterMinAge(): Int
    fun setFilterMinAge(minAge: Int)
    fun getFilterMaxAge(): Int
    fun setFilterMaxAge(maxAge: Int)
    fun getFallBackMinAge(): Int
    fun getFallBackMaxAge(): Int
    fun canFiltersBeReset(): Boolean
}
