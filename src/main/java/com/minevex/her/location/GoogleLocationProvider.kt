/*
 * Supplies the device's location as LocationSearchResult values by combining Google Play services
 * fused location, the Android Geocoder and a JSON copy of the last device LatLon kept in shared
 * preferences under LATEST_DEVICE_LOCATION. A read first tries that stored copy. It then falls
 * back to the fused provider's last known location. When that is null, it checks the location
 * settings and requests one fresh fix, which is pushed into the same emitter. Reverse geocoding
 * runs on the io scheduler and delivers on the main thread. A failed settings check may open the
 * system resolution dialog through the activity, at most once an hour unless forced.
 */
package com.minevex.her.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.gson.Gson
import com.minevex.coreui.extensions.isMoreThanAnHourOld
import com.minevex.her.GsonProvider
import com.minevex.her.extensions.isLocationGranted
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.extensions.toLocationSearchResult
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.location.LocationSearchResult
import com.minevex.her.models.orDefault
import com.minevex.her.util.distanceBetween
import com.minevex.her.util.toLocation
import java.util.Date
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * The activity serves as Context for preferences, the Geocoder and the Play services clients, and
 * also hosts the settings resolution dialog.
 */
class GoogleLocationProvider(private val activity: Activity) : PlacesProvider {

    companion object {
        /**
         * Request code passed to startResolutionForResult, so the host activity's result callback
         * can recognise the answer to the location settings dialog.
         */
        const val LOCATION_SETTING_CHANGED = 1288
        /**
         * Preference key holding the time, in milliseconds, when the settings dialog was last
         * started; fixLocationSettings reads it with 0 as the default.
         */
        private const val LOCATION_SETTINGS_REQUEST_TIME = "location_services_timestamp"

        /**
         * Reads the last device LatLon written by saveDeviceLocation; null means nothing usable is
         * stored. It uses a fresh Gson rather than GsonProvider.
         */
        @JvmStatic
        fun getStoredDeviceLatLon(context: Context): LatLon? =
            Gson().fromJson(context.getSharedPreferences().getString("LATEST_DEVICE_LOCATION", ""), LatLon::class.java)

        class NoLocationPermissionException : RuntimeException("Location permission not granted")
    }

    /**
     * Fetched from the activity again on every access rather than cached.
     */
    private val preferences: SharedPreferences get() = activity.getSharedPreferences()
    private val gson: Gson get() = GsonProvider.instance
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(activity) }
    /**
     * Shared by the settings check and the fresh fetch. numUpdates = 1 asks for a single fix, and
     * fetchDeviceLocation also removes its callback after the first result.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            numUpdates = 1
        }
    }

    /**
     * Emits the stored location at once when one exists and has not expired, with no geocoding.
     * Otherwise it falls back to the fused location and reverse geocodes its coordinates to fill
     * in city and country.
     */
    override fun currentCachedDeviceLocation(): Observable<LocationSearchResult> {
        val locallyStoredLocation = GoogleLocationProvider.getStoredDeviceLatLon(activity)
            ?.takeIf { !it.hasExpired() }
            ?.toLocationSearchResult()

        return locallyStoredLocation?.let { Observable.just(it) } ?: getFusedLocation().flatMap {
            getPlacesInfo(it.lat, it.lon)
        }
    }

    /**
     * Fails with NoLocationPermissionException when permission is missing. Otherwise it emits the
     * last known location, which carries no city or country. If there is none, emission is handed
     * to checkDeviceSettingsAndFetchLocation, which either emits a fresh fix or errors when
     * settings are off.
     */
    @SuppressLint("MissingPermission")
    override fun getFusedLocation(): Observable<LocationSearchResult> =
        Observable.create<LocationSearchResult>({ emitter ->
            if (!checkLocationPermission()) {
                emitter.onError(GoogleLocationProvider.Companion.NoLocationPermissionException())
            } else {
                fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location: Location? ->
                        location?.let { emitter.onNext(it.toLocationSearchResult()) } ?: run {
                            checkDeviceSettingsAndFetchLocation(emitter = emitter)
                            Timber.w("lastLocation is unavailable")
                        }
                    }
                    .addOnFailureListener { emitter.onError(it) }
            }
        }, Emitter.BackpressureMode.BUFFER)

    /**
     * Reverse geocodes one Location to at most one Address. It emits a result only if that address
     * yields a non-empty city and a non-null country name, and errors otherwise. The blocking
     * Geocoder call runs on Schedulers.io, and results arrive on the main thread.
     */
    private fun getPlacesInfo(location: Location): Observable<LocationSearchResult> =
        Observable.create<LocationSearchResult>({
            val addressList: List<Address>? = Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)
            if (addressList.isNullOrEmpty() || (addressList.first().getCity().isEmpty() || addressList.first().countryName == null)) {
                it.onError(Throwable("Could not retrieve the place city"))
            } else {
                val address = addressList.first()
                it.onNext(
                    LocationSearchResult(
                        city = address.getCity(), country = address.countryName, lat = location.latitude, lon = location.longitude,
                        accuracy = location.accuracy,
                        isMock = location.isFromMockProvider
                    )
                )
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * City falls back from locality to subAdminArea, then to an empty string, which getPlacesInfo
     * treats as having no city.
     */
    private fun Address.getCity() = locality ?: subAdminArea ?: ""

    /**
     * Wraps bare coordinates in a Location so the lookup above can be reused; only latitude and
     * longitude are set on it.
     */
    private fun getPlacesInfo(lat: Double, lon: Double) =
        getPlacesInfo(Location("").apply { latitude = lat; longitude = lon })

    /**
     * Persists the device location and emits whether it counts as a move. It emits true when
     * distanceBetween with the stored value exceeds 50, or when nothing was stored. It emits false
     * for an empty LatLon, which is not saved, and for nearby updates. A missing city or country
     * is filled in before saving, from the geocoder or the stored copy, by mutating latestLatLon
     * in place.
     */
    override fun saveDeviceLocation(latestLatLon: LatLon): Observable<Boolean> {
        return Observable.create<Boolean>({ emitter: Emitter<Boolean> ->
            if (latestLatLon.empty()) {
                emitter.onNext(false)
            } else {
                val storedLatLon = getStoredDeviceLatLon(activity)
                // For example, points 80 apart take this branch and emit true, while points 30
                // apart go to the else branch and emit false.
                if (latestLatLon.distanceBetween(storedLatLon) > 50f) {
                    if (latestLatLon.city.isEmpty() || latestLatLon.country.isEmpty()) {
                        getPlacesInfo(latestLatLon.toLocation())
                            .subscribe({
                                latestLatLon.apply {
                                    city = it.city
                                    country = it.country
                                }
                                preferences.edit().putString("LATEST_DEVICE_LOCATION", gson.toJson(latestLatLon)).apply()
                                emitter.onNext(true)
                            }, { emitter.onError(it) })
                    } else {
                        preferences.edit().putString("LATEST_DEVICE_LOCATION", gson.toJson(latestLatLon)).apply()
                        emitter.onNext(true)
                    }
                } else {
                    // The new point is close to the stored one but has no city, so the stored
                    // names are reused when a stored copy exists.
                    if (latestLatLon.city == "") {
                        storedLatLon?.apply {
                            latestLatLon.city = storedLatLon.city.orDefault()
                            latestLatLon.country = storedLatLon.country.orDefault()
                            // Inside apply, city and country are the stored object's own fields,
                            // so geocoding happens only when the stored copy lacks names.
                            if (city.isEmpty() || country.isEmpty()) {
                                getPlacesInfo(latestLatLon.toLocation())
                                    .subscribe({
                                        latestLatLon.city = it.city
                                        latestLatLon.country = it.country
                                        preferences.edit().putString("LATEST_DEVICE_LOCATION", gson.toJson(latestLatLon))
                                            .apply()
                                        emitter.onNext(false)
                                    }, { emitter.onError(it) })
                            } else {
                                preferences.edit().putString("LATEST_DEVICE_LOCATION", gson.toJson(latestLatLon)).apply()
                                emitter.onNext(false)
                            }
                        } ?: run {
                            if (latestLatLon.city.isEmpty() || latestLatLon.country.isEmpty()) {
                                getPlacesInfo(latestLatLon.toLocation())
                                    .subscribe({
                                        latestLatLon.city = it.city
                                        latestLatLon.country = it.country
                                        preferences.edit().putString("LATEST_DEVICE_LOCATION", gson.toJson(latestLatLon)).apply()
                                        emitter.onNext(true)
                                    }, { emitter.onError(it) })
                            }
                        }
                    } else {
                        preferences.edit().putString("LATEST_DEVICE_LOCATION", gson.toJson(latestLatLon)).apply()
                        emitter.onNext(false)
                    }
                }
            }
        }, Emitter.BackpressureMode.BUFFER)
    }

    /**
     * forceResolution skips the hourly limit on showing the settings dialog. When the settings
     * check passes, one fresh fix is fetched into emitter; when it fails, the user may be prompted
     * and emitter, if given, gets an error.
     */
    @SuppressLint("MissingPermission")
    fun checkDeviceSettingsAndFetchLocation(forceResolution: Boolean = false, emitter: Emitter<LocationSearchResult>? = null) {
        LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
            .let {
                LocationServices.getSettingsClient(activity).checkLocationSettings(it)
            }
            .apply {
                addOnSuccessListener { fetchDeviceLocation(emitter) }
                addOnFailureListener { exception ->
                    fixLocationSettings(exception, forceResolution)
                    // The error is sent even when a resolution dialog was started, so the waiting
                    // stream ends; getting a location after the user enables settings takes
                    // another call.
                    emitter?.onError(Throwable("Location setting is disabled"))
                }
            }
    }

    /**
     * Requests updates on the main looper and unregisters in the first callback, so at most one
     * result reaches emitter; that result has no city or country.
     */
    @SuppressLint("MissingPermission")
    private fun fetchDeviceLocation(emitter: Emitter<LocationSearchResult>? = null) {
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    val latestLocation = locationResult.lastLocation
                    fusedLocationProviderClient.removeLocationUpdates(this)
                    emitter?.onNext(latestLocation!!.toLocationSearchResult())
                }
            },
            Looper.getMainLooper()
        )
    }

    /**
     * Starts the system dialog only for resolvable failures, and only if forced or if the stored
     * time passes isMoreThanAnHourOld. The time is saved only when a dialog is actually started.
     * Other failures are just logged, under the same limit.
     */
    private fun fixLocationSettings(exception: Exception, forceResolution: Boolean = false) {
        val shouldStartSettingOptionRequest =
            forceResolution || Date(preferences.getLong(LOCATION_SETTINGS_REQUEST_TIME, 0)).isMoreThanAnHourOld()

        when (exception) {
            is ResolvableApiException -> {
                if (shouldStartSettingOptionRequest) {
                    exception.startResolutionForResult(activity, LOCATION_SETTING_CHANGED)
                    preferences.edit().putLong(LOCATION_SETTINGS_REQUEST_TIME, System.currentTimeMillis()).apply()
                }
            }
            else -> if (shouldStartSettingOptionRequest) Timber.e(exception)
        }
    }

    /**
     * Checked through the application context, not the activity.
     */
    private fun checkLocationPermission() = activity.applicationContext.isLocationGranted()
}
