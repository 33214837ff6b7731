/*
 * Receives new coordinates or a selected place; either may be null.
 */
package com.minevex.her.location

import com.minevex.her.models.location.LatLon
import com.minevex.her.models.location.SelectedPlace

interface GlobalLocation {
    fun updateLoc(loc: LatLon?)
    fun updateSelectedPlace(loc: SelectedPlace?)
}
