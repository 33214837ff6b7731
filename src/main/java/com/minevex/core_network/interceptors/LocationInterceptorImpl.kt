/*
 * Attaches location data to each request. When location permission is held, it adds the last
 * stored device position and a mock flag. It adds the stored selected place when one exists, plus
 * a permission status header on every request. Both positions are parsed from JSON in preferences
 * and formatted with a US locale, so decimals always use a dot.
 */
package com.minevex.core_network.interceptors

import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.minevex.core_network.Utils
import com.minevex.corecontracts.preferences.StringJsonMapper
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.location.SelectedPlace
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.util.Locale

internal class LocationInterceptorImpl @Inject constructor(
	@ApplicationContext private val context: Context,
	private val preferences: SyncPreferences,
	private val mapper: StringJsonMapper,
) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		// Any failure while building headers sends the original request with no location headers
		// at all.
		val request: Request = try {
			val builder: Request.Builder =
				chain.request().newBuilder()

			if (Utils.isLocationPermissionGranted(context)) {
				val locationData = currentLocation
				if (locationData != null) {
					// Reported as mock if the stored fix is flagged mock or the device looks like
					// an emulator.
					val mockLocation = (locationData.isMock || isEmulator).toString()
					builder.header(X_LOCATION, locationData.parseLocation())
					builder.header(X_LOCATION_MOCK, mockLocation)
				}
			}
			// Sent whether or not location permission is granted.
			selectedPlace?.let { builder.header(X_SET_LOCATION, it.parseLocation()) }

			// Reads granted only when permission is held and location services are on, so it can
			// say denied even when X-Location was sent.
			builder.addHeader(X_LOCATION_STATUS, isLocationGranted())

			builder.build()
		} catch (exception: Exception) {
			Timber.e("LocationInterceptor error: ${exception.message}")
			chain.request()
		}
		return chain.proceed(request)
	}

	private fun isLocationGranted(): String {
		return if (Utils.isLocationPermissionGranted(context) && Utils.isLocationEnabled(context)) {
			"PERMISSION_GRANTED"
		} else {
			"PERMISSION_DENIED"
		}
	}

	private val isEmulator: Boolean
		get() = CommonUtils.isEmulator() || Build.MANUFACTURER.contains("genymobile", ignoreCase = true)

	/**
	 * Latitude 1.5, longitude 2.25, time 100 and accuracy 3.0 become 1.5000000,2.2500000,100,3.0;
	 * a missing accuracy prints as 0.0.
	 */
	private fun LatLon.parseLocation(): String = String.format(
		Locale.US,
		"%.07f,%.07f,%d,%.01f",
		latitude,
		longitude,
		lastUpdated,
		accuracy ?: 0.0f
	)

	/**
	 * Only one decimal per coordinate, so 12.345 and 67.891 at time 100 give 12.3,67.9,100.
	 */
	private fun SelectedPlace.parseLocation(): String = String.format(
		Locale.US,
		"%.01f,%.01f,%d",
		lat,
		lon,
		lastUpdatedSeconds,
	)

	private val selectedPlace: SelectedPlace?
		get() {
			val json = preferences.getString("selected_place", "").orEmpty()
			return mapper.mapFromJsonStringToObject(json, SelectedPlace::class.java)
		}

	private val currentLocation: LatLon?
		get() {
			val json = preferences.getString("LATEST_DEVICE_LOCATION", "").orEmpty()
			return mapper.mapFromJsonStringToObject(json, LatLon::class.java)
		}

	companion object {
		private const val X_LOCATION = "X-Location"
		private const val X_SET_LOCATION = "X-Set-Location"
		private const val X_LOCATION_MOCK = "X-Location-Mock"
		private const val X_LOCATION_STATUS = "X-Location-Status"
	}
}
