/*
 * Rebuilds each outgoing request with a User-Agent built from the app version name and code, plus
 * headers describing the device: root status, carrier name, country, network codes, installer
 * package, and maker and model. Every value is read fresh through property getters on each
 * request. An IOException while collecting them is logged, and the request is still sent with
 * whatever headers were already set.
 */
package com.example.core_network.interceptors

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.example.core_network.Utils
import com.google.firebase.crashlytics.internal.common.CommonUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class UserAgentInterceptorImpl @Inject constructor(
    @ApplicationContext private val context:Context
) :Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The builder is changed in place, so after the catch the request carries whatever headers
        // were set before the IOException.
        try {
            // Logs the method and URL of every request before any headers are added.
            Timber.i("Requesting " + chain.request().method + " " + chain.request().url)
            builder
                .header(USER_AGENT, Utils.getUserAgent(Utils.getVersionName(context), Utils.getVersionCode(context)))
                .header(ROOTED, CommonUtils.isRooted().toString())
                .header(CARRIER_NAMES, carrierName)
                .header(CARRIER_COUNTRY_ISO, carrierCountryIso)
                .header(CARRIER_MCC_MNC_CODES, carrierMccAndMnc)
                .header(INSTALLER_PACKAGE, installerPackaged)
                .header(DEVICE_DESCRIPTION, deviceDescription)
        } catch (e: IOException) {
            Timber.w(e)
        }
        return chain.proceed(builder.build())
    }

    /**
     * Only the three carrier values go through this chain; the installer package, device
     * description and User-Agent are sent as they are.
     */
    private fun String.toSafeHeaderValue() = Utils.removeNonAlphanumeric(Utils.toIso646us(Utils.normalizeNonAscii(this)))

    private val installerPackaged: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        } ?: ""

    /**
     * The system service is looked up again on each access, so one request performs three lookups,
     * one for each carrier header.
     */
    private val telephonyManager: TelephonyManager
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private val carrierName: String
        get() = telephonyManager.networkOperatorName.toSafeHeaderValue()

    private val carrierCountryIso: String
        get() = telephonyManager.networkCountryIso.toSafeHeaderValue()

    private val carrierMccAndMnc: String
        get() {
            val networkOperator = telephonyManager.networkOperator
            // The first three digits are the MCC and the rest is the MNC. For example, "310260"
            // gives "310" and "260", so "310-260" before cleanup. An empty or short operator
            // string leaves one or both sides empty, down to just "-".
            val mcc = if (networkOperator.length >= 3) networkOperator.substring(0, 3) else ""
            val mnc = if (networkOperator.length > 3) networkOperator.substring(3) else ""
            return "$mcc-$mnc".toSafeHeaderValue()
        }

    private val deviceDescription: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    companion object {

        private const val USER_AGENT = "User-Agent"
        private const val ROOTED = "X-Rooted"
        private const val CARRIER_NAMES = "X-Carrier-Names"
        private const val CARRIER_COUNTRY_ISO = "X-Carrier-ISO"
        private const val CARRIER_MCC_MNC_CODES = "X-Carrier-Codes"
        private const val INSTALLER_PACKAGE = "X-Installer-Package"
        private const val DEVICE_DESCRIPTION = "X-Device-Description"

    }
}
