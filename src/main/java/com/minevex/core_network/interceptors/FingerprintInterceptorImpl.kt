/*
 * Stamps each request with a SHA-256 hash of the app's user agent joined to the current time
 * rounded to ten seconds. The hash goes in a header whose name is built from a byte array. Once
 * the response comes back, the fingerprint and the rounded time are logged if the response carries
 * the her-req-type header.
 */
package com.minevex.core_network.interceptors

import android.content.Context
import com.minevex.core_network.Utils
import com.minevex.corecontracts.logger.DevLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

internal class FingerprintInterceptorImpl @Inject constructor(
	@ApplicationContext
	private val context: Context,
	private val herDevLogger: DevLogger,
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val nearestTenSeconds = getNearestTenSeconds()
		val fingerPrintValue = createFingerprint(nearestTenSeconds)
		val builder = chain.request().newBuilder()
		builder.addHeader(
			byteArrayOf(88, 45, 73, 100, 101, 110, 116).toString(Charsets.UTF_8),
			fingerPrintValue
		)
		val request = builder.build()
		return chain.proceed(request).apply {
			val header = header(HER_REQ_TYPE)
			logHeader(header.orEmpty(), fingerPrintValue, nearestTenSeconds)
		}
	}

	private fun createFingerprint(nearestTenSeconds: Long): String {
		val userAgent =
			Utils.getUserAgent(Utils.getVersionName(context), Utils.getVersionCode(context))
		// A rounded time of 120 gives the input userAgent:120, so requests in the same ten-second
		// window produce the same hash.
		val fingerPrintParameter = "$userAgent:$nearestTenSeconds"
		return Utils.toSha256(fingerPrintParameter)
	}

	// Current Unix time in seconds, rounded to the nearest multiple of ten.
	private fun getNearestTenSeconds(): Long {
		val now = System.currentTimeMillis() / 1000
		val modTen = now % 10
		// At 1234 seconds the remainder is 4, so the time rounds down to 1230; at 1235 the
		// remainder is 5, so it rounds up to 1240.
		return if (modTen < 5) now - modTen else now + 10 - modTen
	}

	private fun logHeader(header: String, fingerPrintValue: String, nearestTenSeconds: Long) {
		// A missing or empty her-req-type header means nothing is logged.
		if (header.isNotEmpty()) {
			herDevLogger.i("nearestTenSeconds: $nearestTenSeconds")
			herDevLogger.e(
				"header: $HER_REQ_TYPE fingerPrintValue: $fingerPrintValue " +
						"nearestTenSeconds: $nearestTenSeconds"
			)
		}
	}

	companion object {
		private const val HER_REQ_TYPE = "her-req-type"
	}
}
