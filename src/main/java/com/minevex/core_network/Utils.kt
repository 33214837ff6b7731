/*
 * Stateless helpers for cleaning text, hashing, building a User-Agent value, and reading package,
 * permission and location state from an Android Context. The text helpers do not depend on each
 * other, but getUserAgent runs the manufacturer and model strings through toIso646us before
 * formatting them.
 */
package com.minevex.core_network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale

object Utils {

    /**
     * Encoding to US-ASCII replaces each unmappable character with the charset's replacement byte,
     * so non-ASCII characters come back as '?' instead of being dropped; for example, "é" becomes
     * "?".
     */
    fun toIso646us(value: String): String = String(value.toByteArray(Charsets.US_ASCII), Charsets.US_ASCII)

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * removes those marks along with any other non-ASCII character, so "café" becomes "cafe".
     */
    fun normalizeNonAscii(value: String): String = Normalizer.normalize(value, Normalizer.Form.NFD).replace("[^\\x00-\\x7F]".toRegex(), "")

    fun removeNonAlphanumeric(value: String): String = value.replace("[^a-zA-Z0-9]".toRegex(), "")

    fun toSha256(value: String): String {
        val bytes = MessageDigest
            .getInstance("sha-256")
            .digest(value.toByteArray())
        var output = ""
        for (i in bytes.indices) {
            // Each byte becomes two lowercase hex digits, and %02x prints a negative Byte in its
            // unsigned form, so a 32-byte digest yields a 64-character string.
            output += "%02x".format(bytes[i])
        }
        return output
    }

    fun getUserAgent(versionName: String, versionCode: String): String {
        val osVersion: String = Build.VERSION.RELEASE
        // A version code that is not a valid Int is reported as build 0 instead of making the
        // format fail.
        val versionCodeInt = versionCode.toIntOrNull() ?: 0
        return String.format(
            Locale.US,
            "Her/com.minevex.her (%s; OS Version Android %s (Build %d) Manufacturer %s, Model %s) okhttp/4.8.0",
            versionName,
            osVersion,
            versionCodeInt,
            toIso646us(Build.MANUFACTURER),
            toIso646us(Build.MODEL)
        )
    }

    fun getVersionCode(context: Context): String = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

    fun getVersionName(context: Context): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun isLocationPermissionGranted(context: Context): Boolean = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
    fun getInstallerPackage(context: Context): String {
        // On API 30 and later the installer comes from InstallSourceInfo, and older releases use
        // getInstallerPackageName; if either returns null, the result is an empty string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        } ?: ""
    }
}
