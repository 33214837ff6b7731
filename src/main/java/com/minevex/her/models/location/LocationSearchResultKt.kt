/*
 * Search threshold constant plus noLocation, a result with blank names and zero coordinates.
 */
@file:JvmName("LocationSearchResultKt")

package com.minevex.her.models.location

const val MIN_SEARCH_CHAR_COUNT = 3

fun noLocation(): LocationSearchResult = LocationSearchResult("", "", 0.0, 0.0, 0f)
