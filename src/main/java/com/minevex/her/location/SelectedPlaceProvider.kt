/*
 * Contract for keeping the place the user picked and a short history of earlier picks, with the
 * history read as a stream.
 */
package com.minevex.her.location

import com.minevex.her.models.location.SelectedPlace
import rx.Observable

interface SelectedPlaceProvider {
    fun getUserSelectedPlace(): SelectedPlace?

    fun clearUserSelectedPlace()

    fun saveUserSelection(place: SelectedPlace)

    fun userPreviouslySelectedPlaces(): Observable<List<SelectedPlace>>
}
