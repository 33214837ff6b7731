/*
 * Attaches a fingerprint header to every request: the SHA-256 of the user agent plus the current
 * Unix seconds rounded to the nearest ten. After the response arrives, it logs the fingerprint and
 * rounded time, but only when the response carries a non-empty her-req-type header.
 */
package com.minevex.her.util.network

import com.example.core_network.Utils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Deprecated("https://issues.example/browse/HA-6951")
class FingerprintInterceptor : Interceptor {

    companion object {
        private const val HER_REQ_TYPE = "her-req-type"
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val nearestTenSeconds = getNearestTenSeconds()
        val fingerPrintValue: String = createFingerprint(nearestTenSeconds)

        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // The header name is assembled from bytes at runtime.
        val fingerprintHeader: String =
            String(byteArrayOf(88, 45, 73, 100, 101, 110, 116), kotlin.text.Charsets.UTF_8)
        requestBuilder.addHeader(fingerprintHeader, fingerPrintValue)
        val response: Response = chain.proceed(requestBuilder.build())
        // A missing her-req-type header becomes an empty string, which turns logging off.
        logHeader(response.header(HER_REQ_TYPE) ?: "", fingerPrintValue, nearestTenSeconds)
        return response
    }

    /**
     * The result depends on UserAgentInterceptor.userAgent, so the fingerprint changes whenever
     * that value changes.
     */
    private fun createFingerprint(roundTime: Long): String =
        Utils.toSha256(UserAgentInterceptor.userAgent + ":" + roundTime)

    /**
     * Rounds to the nearest multiple of ten. For 1000007 the remainder is 7, so 1000007 + 10 - 7 =
     * 1000010. For 1000003 the result is 1000003 - 3 = 1000000.
     */
    private fun getNearestTenSeconds(): Long {
        val roundTime = System.currentTimeMillis() / 1000
        val remainder: Long = roundTime % 10
        val roundedOff = when {
            remainder >= 5 -> roundTime + 10
            else -> roundTime
        }
        return roundedOff - remainder
    }

    private fun logHeader(header: String, fingerPrintValue: String, roundTime: Long) {
        if (header.isNotEmpty()) {
            Timber.i("nearestTenSeconds: $roundTime")
            Timber.e("header: $HER_REQ_TYPE fingerPrintValue: $fingerPrintValue nearestTenSeconds: $roundTime")

        }
    }
}
