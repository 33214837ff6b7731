/*
 * Stamps each outgoing request with the advertising ID under two headers and, when it can be read,
 * the Android ID. Problems reading these values are logged or ignored, and the request is still
 * sent.
 */
package com.minevex.her.util.network

import com.minevex.her.extensions.getAndroidId
import com.minevex.her.util.HerApplication
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Deprecated("https://issues.example/browse/HA-6951")
class AaidInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        try {
            builder
                .header("X-Advertising-ID", HerApplication.instance.aaid)
                .header("X-UDID", HerApplication.instance.aaid)

            // The Android ID is used only if it is longer than one character. If it is null or too
            // short, the header is left out and an error is logged.
            HerApplication.instance.getAndroidId()
                ?.takeIf { it.isNotEmpty() && it.length > 1 }
                ?.let { androidId -> builder.header("X-Android-ID", androidId) }
                ?: Timber.e(IllegalStateException("Android ID is missing"))
        } catch (e: IOException) {
            Timber.w(e)
        } catch (e: Throwable) {
            // Other failures are ignored so the request still goes out
        }

        // The builder is built even after a caught exception, so any headers set before the
        // failure are kept.
        return chain.proceed(builder.build())
    }

}
