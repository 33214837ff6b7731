/*
 * Adds a user agent and a set of device descriptors to each request: root status, carrier name,
 * country and codes, installer package, and manufacturer with model. Carrier values are read from
 * the telephony service on every request and cleaned by toSafeHeaderValue. Root status is computed
 * once and cached. Each request's method and URL are logged before the headers are set.
 */
package com.minevex.core_network.interceptors

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.scottyab.rootbeer.RootBeer
import com.minevex.core_network.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

internal class UserAgentInterceptorImpl @Inject constructor(
	@ApplicationContext private val context: Context,
) : Interceptor {

	/**
	 * RootBeer's checks run only on first access, and the resulting string is reused for the life
	 * of this interceptor.
	 */
	private val isRootValue: String by lazy {
		RootBeer(context).isRooted.toString()
	}

	private val isRoot: String
		get() = isRootValue

	override fun intercept(chain: Interceptor.Chain): Response {
		val request: Request = chain.request()
		val builder: Request.Builder = request.newBuilder()

		try {
			Timber.i("Requesting ${chain.request().method} ${chain.request().url}")
			// header replaces any existing value for each name rather than appending, so a
			// User-Agent set by the caller is overwritten.
			builder.header(
				USER_AGENT,
				Utils.getUserAgent(
					Utils.getVersionName(context),
					Utils.getVersionCode(context),
				)
			).header(ROOTED, isRoot)
				.header(CARRIER_NAMES, carrierName)
				.header(CARRIER_COUNTRY_ISO, carrierCountryIso)
				.header(CARRIER_MCC_MNC_CODES, carrierMccAndMnc)
				.header(
					INSTALLER_PACKAGE,
					Utils.getInstallerPackage(context)
				)
				.header(DEVICE_DESCRIPTION, deviceDescription)
		} catch (exc: IOException) {
			Timber.w(exc)
		}
		return chain.proceed(builder.build())
	}

	/**
	 * Applies Utils.normalizeNonAscii, then Utils.toIso646us, then Utils.removeNonAlphanumeric,
	 * innermost first.
	 */
	private fun String.toSafeHeaderValue(): String {
		return Utils.removeNonAlphanumeric(Utils.toIso646us(Utils.normalizeNonAscii(this)))
	}

	private val telephonyManager: TelephonyManager
		get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

	private val carrierName: String
		get() = telephonyManager.networkOperatorName.toSafeHeaderValue()

	private val carrierCountryIso: String
		get() = telephonyManager.networkCountryIso.toSafeHeaderValue()

	// The operator code is MCC (first three digits) followed by MNC.
	private val carrierMccAndMnc: String
		get() {
			val networkOperator = telephonyManager.networkOperator
			// An operator code of 123456 gives 123-456 before cleanup; a code of three or fewer
			// characters leaves the MNC part empty.
			val mcc = if (networkOperator.length >= 3) networkOperator.substring(0, 3) else ""
			val mnc = if (networkOperator.length > 3) networkOperator.substring(3) else ""
			return "$mcc-$mnc".toSafeHeaderValue()
		}

	/**
	 * Not passed through toSafeHeaderValue, unlike the carrier fields; only non-ASCII is dropped.
	 */
	private val deviceDescription: String
		get() = Utils.toIso646us(Utils.normalizeNonAscii("${Build.MANUFACTURER} ${Build.MODEL}"))

	companion object {
		private const val ROOTED: String = "X-Rooted"
		private const val CARRIER_NAMES: String = "X-Carrier-Names"
		private const val CARRIER_MCC_MNC_CODES: String = "X-Carrier-Codes"
		private const val CARRIER_COUNTRY_ISO: String = "X-Carrier-ISO"
		const val INSTALLER_PACKAGE: String = "X-Installer-Package"
		private const val DEVICE_DESCRIPTION: String = "X-Device-Description"
		const val USER_AGENT: String = "User-Agent"
	}
}
