/*
 * Contract for reading and saving the device location as Rx streams; GoogleLocationProvider
 * implements it with Play services, the Geocoder and preferences.
 */
package com.minevex.her.location

import com.minevex.her.models.location.LatLon
import com.minevex.her.models.location.LocationSearchResult
import rx.Observable

interface PlacesProvider {
    fun saveDeviceLocation(latLon: LatLon): Observable<Boolean>

    fun currentCachedDeviceLocation(): Observable<LocationSearchResult>

    fun getFusedLocation(): Observable<LocationSearchResult>
}
