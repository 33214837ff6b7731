/*
 * Stateless helpers for the network layer: ASCII coercion of strings, SHA-256 hex hashing, app
 * version lookup, User-Agent building, and Context checks for location permission and providers.
 * The User-Agent builder reuses the ASCII coercion on the manufacturer name.
 */
package com.example.core_network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Normalizer
import java.util.Locale

object Utils {
    /**
     * Encoding to US-ASCII swaps each unmappable character for '?', so "Café" comes back as
     * "Caf?".
     */
    fun toIso646us(value: String) = String(value.toByteArray(Charsets.US_ASCII), Charsets.US_ASCII)

    /**
     * NFD splits accented letters into a base letter plus a combining mark, and the regex then
     * drops every non-ASCII character, so "Café" becomes "Cafe"; letters with no decomposition are
     * removed outright.
     */
    fun normalizeNonAscii(value: String) =
        Normalizer.normalize(value, Normalizer.Form.NFD).replace(Regex("[^\\x00-\\x7F]"), "")

    fun removeNonAlphanumeric(value: String): String = value.replace(Regex("[^a-zA-Z0-9]"), "")

    @Throws(NoSuchAlgorithmException::class)
    fun toSha256(value: String): String = MessageDigest
        .getInstance("sha-256")
        .digest(value.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })

    fun getUserAgent(versionName: String, versionCode: String) = String.format(
        Locale.US,
        "App/com.example.app (%s; OS Version Android %s (Build %d) Manufacturer %s, Model %s) okhttp/4.8.0",
        versionName,
        Build.VERSION.RELEASE,
        versionCode.toIntOrNull() ?: 0,
        toIso646us(Build.MANUFACTURER),
        Build.MODEL
    )

    fun getVersionCode(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    val Context.isLocationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    val Context.isLocationEnabled: Boolean
        get() {
            val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        }
}
