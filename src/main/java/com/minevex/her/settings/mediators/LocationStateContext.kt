/*
 * Keeps the device location and the user-selected place in companion-object fields, so every
 * instance reads and writes the same values. initialize restores the stored device location first
 * and then the provider's selected place. updateLocation persists a location, replaces the shared
 * value and announces non-null locations on the event bus.
 */
package com.minevex.her.settings.mediators

import android.content.Context
import com.google.gson.Gson
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.location.GoogleLocationProvider
import com.minevex.her.location.SelectedPlaceProvider
import com.minevex.her.location.SelectedPlaceStorage
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.location.SelectedPlace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationStateContext(
  private val context: Context,
  private val selectedPlaceProvider: SelectedPlaceProvider
) {
  constructor(context: Context) : this(context, SelectedPlaceStorage)

  /**
   * These fields are shared by all instances, so a value set through one context is seen by every
   * other.
   */
  companion object {
    private var location: LatLon? = null
    private var userSelectedPlace: SelectedPlace? = null
  }

  fun getLocation(): LatLon? = Companion.location

  fun getSelectedPlace(): SelectedPlace? = Companion.userSelectedPlace

  fun initialize() {
    initializeLocationFromStorageSync()
    initializeUserSelectedPlaceFromProvider()
  }

  fun updateLocation(newLocation: LatLon?) {
    context
      .getSharedPreferences()
      .edit()
      .putString("KEY_CURRENT_LOCATION", Gson().toJson(newLocation))
      .apply()

    Companion.location = newLocation

    // A null location is still written and still clears the shared value, but no event is sent for
    // it.
    newLocation?.let {
      EventBus.send(Event.LocationReceived(newLocation))
    }
  }

  suspend fun updateLocationFromStorage() {
    withContext(Dispatchers.IO) {
      initializeLocationFromStorageSync()
    }
  }

  /**
   * Initialize this locationStateContext from previous stored device location, making it available immediately
   * because this is executed synchronously at startup
   */
  private fun initializeLocationFromStorageSync() {
    // Goes through updateLocation, so a restored location is written back to preferences and
    // posted as a LocationReceived event.
    val latLon = GoogleLocationProvider.getStoredDeviceLatLon(context)
    latLon?.let { updateLocation(latLon) }
  }

  /**
   * Only replaces the shared value, unlike updateLocation, which also persists and announces.
   */
  suspend fun updateSelectedPlace(selectedPlace: SelectedPlace?) =
    withContext(Dispatchers.IO) {
      userSelectedPlace = selectedPlace
    }

  private fun initializeUserSelectedPlaceFromProvider() {
    userSelectedPlace = selectedPlaceProvider.getUserSelectedPlace()
  }
}
