/*
 * Adds location headers to each request: the device fix when permission is granted, any place the
 * user selected, and a permission status header. Permission, the location setting, emulator state
 * and both locations are read from the application singleton on every call. If any step throws,
 * the original request is sent unchanged.
 */
package com.minevex.her.util.network

import com.minevex.her.extensions.isEmulator
import com.minevex.her.extensions.isLocationGranted
import com.minevex.her.extensions.isLocationSettingEnabled
import com.minevex.her.util.HerApplication
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Used to send location information in headers.
 */
@Deprecated("https://issues.example/browse/HA-6951")
class LocationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val newRequest = try {
            val hasPermission = HerApplication.instance.isLocationGranted()
            val isLocationSettingOn = HerApplication.instance.isLocationSettingEnabled()
            val request = chain.request()
            val builder = request.newBuilder()
            // On an emulator, X-Location-Mock is true even when the fix itself is not flagged as
            // mock.
            val mockLocation = HerApplication.instance.isEmulator()

            // Send the device location if permission is granted
            if (hasPermission) {
                HerApplication.instance.getLocation()?.run {
                    // Coordinates use seven decimals, lastUpdated is an integer, and accuracy uses
                    // one decimal, with 0 when null. For example:
                    // "10.1234567,20.7654321,1234,0.0".
                    val locationString = String.format(
                        Locale.US,
                        "%.07f,%.07f,%d,%.01f",
                        latitude,
                        longitude,
                        lastUpdated,
                        accuracy ?: 0f
                    )
                    builder.header("X-Location", locationString)
                    builder.header("X-Location-Mock", (isMock || mockLocation).toString())
                }
            }

            // Send any location set by the user
            HerApplication.instance.selectedPlaceProvider.getUserSelectedPlace()?.run {
                // The user-selected place keeps only one decimal. For example, lat 10.12 and lon
                // 20.76 give "10.1,20.8,1234".
                val locationString =
                    String.format(Locale.US, "%.01f,%.01f,%d", lat, lon, lastUpdatedSeconds)
                builder.header("X-Set-Location", locationString)
            }

            // Tell server whether permissions have been granted
            builder.addHeader(
                "X-Location-Status",
                if (hasPermission && isLocationSettingOn) "PERMISSION_GRANTED" else "PERMISSION_DENIED"
            )

            builder.build()
        } catch (e: Exception) {
            Timber.e("LocationInterceptor error: ${e.message}")
            // Falls back to the original request, so every header already added to the builder is
            // dropped.
            chain.request()
        }
        return chain.proceed(newRequest)
    }
}
