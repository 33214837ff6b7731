/*
 * Thin domain-facing wrapper that forwards location reads to the injected PlacesProvider without
 * adding any logic of its own.
 */
package com.minevex.her.location

import com.minevex.her.models.location.LocationSearchResult
import rx.Observable

class LocationDomainService(private val placesProvider: PlacesProvider) {

    fun cachedDeviceLocation(): Observable<LocationSearchResult> = placesProvider.currentCachedDeviceLocation()

    fun getFusedLocation(): Observable<LocationSearchResult> = placesProvider.getFusedLocation()
}
