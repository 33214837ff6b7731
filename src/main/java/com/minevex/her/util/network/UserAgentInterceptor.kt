/*
 * Adds a fixed set of client headers to every outgoing request, then passes the request down the
 * chain exactly once. Carrier and device values are computed on first use and reused for the life
 * of the interceptor instance. The user agent lives in the companion and is shared by all
 * instances. Carrier values are cleaned by toSafeHeaderValue before being set, and an IOException
 * while building headers is logged instead of stopping the request.
 */
package com.minevex.her.util.network

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.minevex.her.extensions.getInstallerPackage
import com.minevex.her.extensions.isRooted
import com.minevex.her.extensions.normalizeNonAscii
import com.minevex.her.extensions.removeNonAlphanumeric
import com.minevex.her.extensions.toIso646us
import com.minevex.her.util.HerApplication
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Deprecated("https://issues.example/browse/HA-6951")
class UserAgentInterceptor : Interceptor {

    /**
     * Fetched again on every access, but only the lazy properties below read it, so each carrier
     * value queries it once.
     */
    private val telephonyManager: TelephonyManager
        get() = HerApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Read once per instance, so a carrier change after the first request does not show up in
     * later headers.
     */
    private val carrierName by lazy {
        telephonyManager.networkOperatorName
    }

    private val carrierCountryIso by lazy {
        telephonyManager.networkCountryIso
    }

    private val carrierMccAndMnc: String by lazy {
        // The first three digits are the country code, the rest the network code
        val networkOperator = telephonyManager.networkOperator
        // For an operator of "310260" this gives mcc "310" and mnc "260", so "310-260". An empty
        // operator gives "-" and a three-character one gives "310-".
        val mcc = if (networkOperator.length >= 3) networkOperator.substring(0, 3) else ""
        val mnc = if (networkOperator.length > 3) networkOperator.substring(3) else ""
        "$mcc-$mnc"
    }

    private val deviceDescription: String by lazy {
        "${Build.MANUFACTURER} ${Build.MODEL}".normalizeNonAscii().toIso646us()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        try {
            Timber.i("Requesting ${chain.request().method} ${chain.request().url}")
            // header() replaces any existing value with the same name rather than adding a second
            // one. The rooted, installer and device values skip toSafeHeaderValue.
            requestBuilder.header(Header.USER_AGENT.key, userAgent)
                .header(Header.ROOTED.key, HerApplication.instance.isRooted().toString())
                .header(Header.CARRIER_NAMES.key, carrierName.toSafeHeaderValue())
                .header(Header.CARRIER_COUNTRY_ISO.key, carrierCountryIso.toSafeHeaderValue())
                .header(Header.CARRIER_MCC_MNC_CODES.key, carrierMccAndMnc.toSafeHeaderValue())
                .header(Header.INSTALLER_PACKAGE.key, HerApplication.instance.getInstallerPackage())
                .header(Header.DEVICE_DESCRIPTION.key, deviceDescription)
        } catch (e: IOException) {
            Timber.w(e)
        }
        // Proceeds once. If an IOException was caught above, it proceeds with whatever headers
        // were set before the failure.
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Applies normalizeNonAscii, then toIso646us, then removeNonAlphanumeric, in that order.
     */
    private fun String.toSafeHeaderValue(): String {
        return normalizeNonAscii().toIso646us().removeNonAlphanumeric()
    }

    companion object {
        /**
         * Built once per process from constants and Build fields. Only manufacturer and model go
         * through toIso646us.
         */
        val userAgent: String by lazy {
            String.format(Locale.US,
                "Her/com.minevex.her (%s; " +
                    "OS Version Android %s (Build %d) " +
                    "Manufacturer %s, Model %s) okhttp/4.8.0",
                "3.20.6", Build.VERSION.RELEASE, 1029, Build.MANUFACTURER.toIso646us(), Build.MODEL.toIso646us())
        }
    }

}
