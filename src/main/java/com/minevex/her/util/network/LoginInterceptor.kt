/*
 * Checks each request for an X-Authorization header and, only when it is missing or blank, resends
 * the request with the token from the application singleton, read fresh on every call.
 */
package com.minevex.her.util.network

import com.minevex.her.util.HerApplication
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the authorization header to requests that don't carry one yet.
 */
@Deprecated("https://issues.example/browse/HA-6951")
class LoginInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val token = original.header("X-Authorization")
        // A blank header counts as missing. header() then replaces it, so the request carries a
        // single value.
        if (token.isNullOrBlank()) {
            return chain
                .proceed(
                    original
                        .newBuilder()
                        .header("X-Authorization", HerApplication.instance.getToken())
                        .build()
                )
        }
        // A non-blank token already on the request takes precedence over the stored one.
        return chain.proceed(original)
    }
}
