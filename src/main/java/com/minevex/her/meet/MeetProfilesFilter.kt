/*
 * Immutable value holder for nullable coordinates, age bounds, distance and paging values, plus a
 * string map of premium filters.
 */
package com.minevex.her.meet

data class MeetProfilesFilter(
    val lat: Double?,
    val lon: Double?,
    val minAge: Int?,
    val maxAge: Int?,
    val maxDistance: Int?,
    val limit: Int?,
    val offset: Int?,
    val userSelectedCityLat: Double?,
    val userSelectedCityLon: Double?,
    val existingPremiumFilters: Map<String, String>,
)
